/*
 * Converts a list of login states to and from a byte array so JAXB can carry it. marshal writes an
 * int count and then each element with Java serialization. unmarshal reads the count and then that
 * many objects through InputStreamLoginSanitizer, which rejects any class outside its allowed set.
 * Both methods must keep the same count-then-objects layout.
 */
package com.intuit.dms.application.solarsessionmanagement.adapters;

import com.intuit.dms.application.solarsessionmanagement.api.LoginState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * byte[] <--> ArrayList<LoginState> translator
 * 
 */
public class PreLoginStateAdapter extends XmlAdapter<byte[], ArrayList<LoginState>> {

	@SuppressWarnings("unchecked")
	@Override
	public byte[] marshal(ArrayList array) throws Exception {

		try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(bos)) {
			// The leading count is what unmarshal reads to know how many objects follow.
			oos.writeInt(array.size());
			for (int i = 0; i < array.size(); i++) {
				oos.writeObject(array.get(i));
			}
			// Flushing pushes buffered block data into bos before toByteArray copies it out.
			oos.flush();

			return bos.toByteArray();
		}
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public ArrayList<LoginState> unmarshal(byte[] encodedData) throws Exception {

		try (ByteArrayInputStream bis = new ByteArrayInputStream(encodedData);  ObjectInputStream ois = new InputStreamLoginSanitizer(bis) ) {
			// NOTE! This is a vulnerable part of the code, so we need to
			// maintain strict control over what can be deserialized.
			int length = ois.readInt();
			// A negative count from the stream makes this constructor throw
			// IllegalArgumentException.
			ArrayList<LoginState> state = new ArrayList<LoginState>(length);

			for (int i = 0; i < length; i++) {
				// The resolver also admits classes such as java.lang.String, so a stream element
				// that is not a LoginState fails here with ClassCastException.
				state.add((LoginState) ois.readObject());
			}

			return state;
		}
	}

}
