/*
 * Declares a field annotation kept at runtime, so reflection can read its single required string.
 */
package com.intuit.dms.framework.domainobjects.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EDynField {
	
	/**
	 * Required element with no default.
	 */
	String value();
	
}
