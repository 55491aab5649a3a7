/*
 * Specifies EDynArray, text split into attributes by AM, each attribute by VM and each VM part by
 * SVM, addressed by 1-based positions or by a FieldKey. The helpers d and e let each case be
 * written with ^, ] and \ and compared as text. The tests cover reading, comparing, setting,
 * inserting, deleting, whole-array changes, locate, findString and the static helpers, and pin
 * down what 0, negative and past-the-end positions do at each level.
 */
package com.intuit.dms.framework.unitools.edynarray;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class EDynArrayTest {

	/** Writes the marks readably: ^ for AM, ] for VM, \ for SVM. */
	private static String d(String text) {
		return text.replace('^', EDynArray.AM).replace(']', EDynArray.VM).replace('\\', EDynArray.SVM);
	}

	private static EDynArray e(String text) {
		return new EDynArray(d(text));
	}

	private static void assertDyn(String expected, EDynArray actual) {
		assertEquals(d(expected), actual.toString());
	}

	@Test
	void readingAtEachLevel() {
		// a holds the attributes a, b]c\d, an empty one and 12; dcount counts the parts at a
		// position and gives 0 for a missing or empty one.
		EDynArray a = e("a^b]c\\d^^12");
		assertEquals(4, a.dcount());
		assertEquals(2, a.dcount(2));
		assertEquals(2, a.dcount(2, 2));
		assertEquals(0, a.dcount(3));
		assertEquals(0, a.dcount(9, 1));
		assertEquals(d("b]c\\d"), a.toString(2));
		assertEquals(d("c\\d"), a.toString(2, 2));
		assertEquals("d", a.toString(2, 2, 2));
		// Position 0 means the whole enclosing part, a negative or missing position reads as
		// empty, and get gives the same result as an EDynArray.
		assertEquals(a.toString(), a.toString(0));
		assertEquals(d("b]c\\d"), a.toString(2, 0));
		assertEquals("", a.toString(-1));
		assertEquals("", a.toString(2, -1));
		assertEquals("", a.toString(2, 9));
		assertEquals("", a.toString(2, 2, 9));
		assertEquals("", a.toString(9, 1, 1));
		assertDyn("c\\d", a.get(2, 2));
		assertDyn("d", a.get(2, 2, 2));
		assertDyn("", a.get(-1));
		assertDyn("", a.get(9));
		assertTrue(a.get(0).equals(a));
		assertEquals(12, a.toInt(4));
		assertEquals(12L, a.toLong(4));
		assertEquals(0, a.toInt());

		FieldKey key = FieldKey.getFieldKey(2, 2, 1);
		assertSame(key, FieldKey.getFieldKey(2, 2, 1));
		assertEquals("c", a.toString(key));
		assertEquals("FieldKey[2,2,1]", key.toString());
		assertEquals(2, a.dcount(FieldKey.getFieldKey(2)));
		assertEquals(4, a.dcount(FieldKey.getFieldKey(0)));
		assertTrue(a.equals(FieldKey.getFieldKey(2, 1), "b"));
		assertTrue(a.equals(FieldKey.getFieldKey(0), ""));
		// toStringArray splits one level below its positions, so three positions leave nothing to
		// split and throw.
		assertArrayEquals(new String[] { "a", d("b]c\\d"), "", "12" }, a.toStringArray());
		assertArrayEquals(new String[] { "b", d("c\\d") }, a.toStringArray(2));
		assertArrayEquals(new String[] { "c", "d" }, a.toStringArray(2, 2));
		assertArrayEquals(new String[] { "c", "d" }, a.toStringArray(FieldKey.getFieldKey(2, 2)));
		assertArrayEquals(new String[0], new EDynArray().toStringArray());
		assertThrows(UnsupportedOperationException.class, () -> a.toStringArray(1, 1, 1));
	}

	@Test
	void positionsZeroAndNegativeBelowTheAttributeAreEmpty() {
		EDynArray a = e("a]b\\c^d");
		// Unlike toString(0), dcount(0) gives 0, and an attribute of 0 or below followed by deeper
		// positions reads as absent.
		assertEquals(0, a.dcount(0));
		assertEquals(0, a.dcount(-1));
		assertEquals(0, a.dcount(0, 1));
		assertEquals("", a.toString(0, 1));
		assertEquals("", a.toString(-1, 2, 1));
		assertDyn("", a.get(0, 1));
		assertDyn("", a.get(-2, 1, 1));
		assertDyn("", a.raise(0, 1));
		assertEquals("", a.lowerString(-1, 1, 1));
	}

	@Test
	void buildingAndComparing() {
		EDynArray a = e("a^b]c");
		assertTrue(new EDynArray(d("a^b]c").toCharArray()).equals(a));
		assertTrue(a.equals(d("a^b]c")));
		assertFalse(a.equals(d("a^b]c^")));
		assertFalse(a.equals(d("a^b")));
		assertFalse(a.equals(d("a]b]c")));
		assertTrue(new EDynArray().equals(new EDynArray("")));
		assertFalse(a.equals(e("a^b]d")));
		assertDyn("a^b", new EDynArray(new String[] { "a", "b" }));
		assertDyn("x", new EDynArray(new String[] { "", "x" }));

		EDynArray copy = new EDynArray(a);
		copy.set(1, "z");
		assertDyn("a^b]c", a);
		assertDyn("z^b]c", copy);
		assertDyn("a^b]c", (EDynArray) a.clone());

		// Positional equals compares one part's text exactly, and a missing part such as (2,5), 9
		// or -1 equals the empty string.
		assertTrue(a.equals(1, "a"));
		assertFalse(a.equals(1, "ab"));
		assertTrue(a.equals(2, 2, "c"));
		assertTrue(a.equals(2, 5, ""));
		assertTrue(a.equals(9, ""));
		assertTrue(a.equals(-1, ""));
		assertTrue(a.equals(2, e("b]c")));
		assertFalse(a.equals(2, e("b^c")));
		// n holds 2, 2.5, an empty attribute and 1e3: 2 equals both 2.0 and the int 2, and 1e3
		// parses to 1000.0, but toInt of 2.5 or of a 5 with a leading space gives 0.
		EDynArray n = e("2^2.5^^1e3");
		assertTrue(n.equals(1, 2.0));
		assertTrue(n.equals(1, 2));
		assertEquals(2.5, n.toDouble(2));
		assertEquals(1000.0, n.toDouble(4));
		assertEquals(0, n.toInt(2));
		assertTrue(n.toBoolean(1));
		assertFalse(n.toBoolean(3));
		assertFalse(new EDynArray("0.0").toBoolean());
		assertFalse(new EDynArray("x").toBoolean());
		assertEquals(0, new EDynArray(" 5").toInt());
	}

	@Test
	void equalArraysHashAlikeCompareAfterAShorterSetAndSerialize() throws Exception {
		assertEquals(e("a^b]c").hashCode(), new EDynArray(new String[] { "a", d("b]c") }).hashCode());
		assertEquals(Set.of(e("a^b")), Set.of(new EDynArray(e("a^b"))));
		EDynArray shortened = e("a]bbb");
		// Shrinking value 2 from bbb to b must leave equality and serialization following the
		// shorter content.
		shortened.set(1, 2, "b");
		assertTrue(shortened.equals(d("a]b")));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(shortened);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			EDynArray read = (EDynArray) in.readObject();
			assertEquals("b", read.toString(1, 2));
			assertTrue(read.equals(shortened));
		}
	}

	@Test
	void settingAtEachLevel() {
		// set pads with empty attributes, so 5 in a^b gives a^b^^^x. Text with AM fills two slots,
		// -1 appends, 0 replaces everything, and an empty value leaves an empty slot.
		assertDyn("a^b^^^x", e("a^b").set(5, "x"));
		assertDyn("a^x^y^c", e("a^b^c").set(2, d("x^y")));
		assertDyn("a^b^z", e("a^b").set(-1, "z"));
		assertDyn("q^r", e("a^b").set(0, d("q^r")));
		assertDyn("a^^c", e("a^b^c").set(2, ""));
		assertDyn("x", new EDynArray().set(1, "x"));
		assertDyn("x", new EDynArray().append("x"));
		assertDyn("a^x", e("a").append("x"));
		// Lower levels pad alike: (1,3) in a gives a]]v and (3,2) pads both levels; here -1
		// appends a part and 0 replaces the attribute.
		assertDyn("a]]v", e("a").set(1, 3, "v"));
		assertDyn("a^^]w", e("a").set(3, 2, "w"));
		assertDyn("a]n", e("a").set(1, -1, "n"));
		assertDyn("a]z]c", e("a]b]c").set(1, 2, "z"));
		assertDyn("q", e("a]b").set(1, 0, "q"));
		assertDyn("a\\\\s", e("a").set(1, 1, 3, "s"));
		assertDyn("a]b\\t", e("a]b").set(1, 2, -1, "t"));
		assertDyn("a]]\\s", e("a").set(1, 3, 2, "s"));
		assertDyn("x\\z]y", e("x\\w]y").set(1, 1, 2, "z"));
		assertDyn("a^^]\\s", e("a").set(3, 2, 2, "s"));
		assertDyn("a^b]c", e("a^b").append(2, "c"));
		assertDyn("a]b\\c", e("a]b").append(1, 2, "c"));
		assertDyn("2.5^1^^1", new EDynArray().set(1, 2.5).set(2, true).set(3, false).set(4, 1.0));
		assertDyn("^^x", new EDynArray().set(FieldKey.getFieldKey(3), "x"));
		assertDyn("]\\x", new EDynArray().set(FieldKey.getFieldKey(1, 2, 2), "x"));
	}

	@Test
	void insertingAtEachLevel() {
		// insert shifts later parts right, so x^y at 2 gives a^x^y^b; 0 puts the value first, and
		// a far position pads and -1 appends, as in set.
		assertDyn("a^x^y^b", e("a^b").insert(2, d("x^y")));
		assertDyn("z^a^b", e("a^b").insert(0, "z"));
		assertDyn("a^b^^^q", e("a^b").insert(5, "q"));
		assertDyn("a^b^e", e("a^b").insert(-1, "e"));
		assertDyn("a^^b", e("a^b").insert(2, ""));
		assertDyn("a]x]b]c", e("a]b]c").insert(1, 2, "x"));
		assertDyn("x]a]b", e("a]b").insert(1, 1, "x"));
		assertDyn("y^a]b", e("a]b").insert(1, 0, "y"));
		assertDyn("a]b]n", e("a]b").insert(1, -1, "n"));
		assertDyn("a^^]x", e("a").insert(3, 2, "x"));
		assertDyn("a\\x\\b", e("a\\b").insert(1, 1, 2, "x"));
		assertDyn("x\\a]b", e("a]b").insert(1, 1, 1, "x"));
		assertDyn("a]b\\n", e("a]b").insert(1, 2, -1, "n"));
		assertDyn("a^]\\x", e("a").insert(2, 2, 2, "x"));
	}

	@Test
	void insertingPastTheLastValueIsAPlainSet() {
		// At one past the last part nothing shifts, so insert acts as set.
		assertDyn("a]b]c]E", e("a]b]c").insert(1, 4, "E"));
		assertDyn("p^a\\b\\c\\E", e("p^a\\b\\c").insert(2, 1, 4, "E"));
	}

	@Test
	void negativeAttributeBelowTheAttributeLevelAppendsOne() {
		// An attribute of -1 with deeper positions adds one attribute and pads inside it; with 1
		// below it, insert just appends x.
		assertDyn("a^b^]x", e("a^b").set(FieldKey.getFieldKey(-1, 2), "x"));
		assertDyn("a^b^\\x", e("a^b").set(-1, 1, 2, "x"));
		assertDyn("a^b^x", e("a^b").insert(-1, 1, "x"));
		assertDyn("a^b^x", e("a^b").insert(-1, 1, 1, "x"));
	}

	@Test
	void deletingAndRemovingAtEachLevel() {
		EDynArray a = e("a^b^c");
		// delete removes the part with its separator and later parts move up; 0, -1 and
		// past-the-end positions change nothing.
		a.delete(2);
		assertDyn("a^c", a);
		a.delete(0);
		a.delete(-1);
		a.delete(9);
		assertDyn("a^c", a);
		EDynArray v = e("a]b]c");
		v.delete(1, 2);
		assertDyn("a]c", v);
		v.delete(1, 2);
		assertDyn("a", v);
		v.delete(1, 5);
		assertDyn("a", v);
		EDynArray first = e("a]b");
		first.delete(1, 1);
		assertDyn("b", first);
		assertEquals("b", first.toString(1, 1));
		EDynArray s = e("a\\b\\c]d");
		s.delete(1, 1, 2);
		assertDyn("a\\c]d", s);
		s.delete(1, 1, 2);
		assertDyn("a]d", s);
		assertEquals("d", s.toString(1, 2));
		s.delete(FieldKey.getFieldKey(1, 2));
		assertDyn("a", s);

		// remove returns what it takes out and closes the gap. A missing or 0 position returns
		// empty, which leaves attribute 3 as e.
		EDynArray r = e("a^b]c\\d^e");
		assertDyn("b]c\\d", r.remove(2));
		assertDyn("a^e", r);
		r = e("a^b]c\\d^e");
		assertDyn("c\\d", r.remove(2, 2));
		assertDyn("a^b^e", r);
		r = e("a^b]c\\d^e");
		assertDyn("c", r.remove(2, 2, 1));
		assertDyn("a^b]d^e", r);
		assertDyn("", r.remove(9));
		assertDyn("", r.remove(FieldKey.getFieldKey(0)));
		assertDyn("e", r.remove(FieldKey.getFieldKey(3)));
	}

	@Test
	void changingWholeArrays() {
		EDynArray a = new EDynArray("aaa");
		// Occurrences are replaced left to right without overlap, and an empty search string must
		// leave the text unchanged within five seconds.
		a.change("aa", "b");
		assertDyn("ba", a);
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> a.change("", "x"));
		assertDyn("ba", a);
		EDynArray marks = e("a]b");
		marks.change(EDynArray.VM, EDynArray.AM);
		assertEquals(2, marks.dcount());
		marks.change(d("^"), "-");
		assertEquals("a-b", marks.toString());

		EDynArray sorted = e("a^b^c");
		// New attribute i is old attribute array[i], so {3,1,2} gives c^a^b, and a missing third
		// attribute comes out as an empty first one.
		sorted.resortAttributes(new Integer[] { 3, 1, 2 });
		assertDyn("c^a^b", sorted);
		EDynArray padded = e("a^b");
		padded.resortAttributes(new Integer[] { 3, 1, 2 });
		assertDyn("^a^b", padded);

		// raise turns VM into AM and SVM into VM, and lower does the reverse. raise returns a new
		// array and leaves the original as is, and the String forms return only the addressed
		// part.
		assertDyn("a^b]c", e("a]b\\c").raise(1));
		assertDyn("a]b\\c", e("a^b]c").lower(1));
		assertEquals(d("b]c"), e("a^b\\c").raiseString(2, 1));
		assertEquals(d("b\\c"), e("a^b]c").lowerString(2, 1));
		assertEquals("" + EDynArray.IM, new EDynArray(d("^")).raiseString(5));
		EDynArray original = e("a]b");
		original.raise(1);
		assertDyn("a]b", original);

		EDynArray chars = e("ab^c]d^");
		assertEquals(chars.toString().length(), chars.length());
		assertArrayEquals(chars.toString().toCharArray(), chars.getChars());
		assertEquals(0, new EDynArray().length());

		Map<String, String> params = new LinkedHashMap<>();
		params.put("user", "ann");
		params.put("branch", "7");
		assertDyn("user\\ann]branch\\7", EDynArrayUtils.mapToArray(params));
	}

	@Test
	void locatingAndFinding() {
		EDynArray a = e("a^b^d");
		// A hit gives its 1-based position and a miss gives minus one more than the part count, so
		// -4 here; start 3 skips b, 0 acts as 1, and empty text misses.
		assertEquals(2, a.locate("b", 1));
		assertEquals(-4, a.locate("z", 1));
		assertEquals(-4, a.locate("b", 3));
		assertEquals(2, a.locate("b", 0));
		assertEquals(-4, a.locate("", 1));
		// AL takes the parts as sorted ascending, with the code read case-insensitively, and a
		// miss gives minus the slot where the value belongs; an unknown code gives the plain miss.
		assertEquals(-3, a.locate("c", 1, "AL"));
		assertEquals(-3, a.locate("c", 1, "al"));
		assertEquals(2, a.locate("b", 1, "AL"));
		assertEquals(-4, a.locate("c", 1, "XX"));
		EDynArray n = e("1^3^7^^x");
		// AR compares numerically: 5 belongs third, 8 gives -5, the non-numeric q gives -1, and 05
		// is not equal to 5.
		assertEquals(-3, n.locate("5", 1, "AR"));
		assertEquals(2, n.locate("3", 1, "AR"));
		assertEquals(-5, n.locate("8", 1, "AR"));
		assertEquals(-1, n.locate("q", 1, "AR"));
		assertEquals(-3, e("5^0").locate("05", 1, "AR"));
		EDynArray v = e("k^x]y]z^p\\q");
		// Positions before the start pick where to search: attribute 2's parts x, y and z, the
		// parts p and q of attribute 3 value 1, or the attributes themselves with 0.
		assertEquals(2, v.locate("y", 2, 1));
		assertEquals(-4, v.locate("w", 2, 1));
		assertEquals(-2, v.locate("xa", 2, 1, "AL"));
		assertEquals(2, v.locate("q", 3, 1, 1));
		assertEquals(-3, v.locate("r", 3, 1, 1));
		assertEquals(1, v.locate("k", 0, 1));
		assertEquals(2, v.locate("y", FieldKey.getFieldKey(2)));
		assertEquals(2, v.locate("q", FieldKey.getFieldKey(3, 1), 1, null));
		assertThrows(IllegalArgumentException.class, () -> v.locate("q", FieldKey.getFieldKey(3, 1, 1)));

		EDynArray f = e("a^b]c\\d^aaa");
		// findString matches substrings and returns the key where the n-th occurrence starts, with
		// 1 filling levels it does not split. aaa holds aa twice, overlapping, and a match may
		// cross VM but not AM.
		FieldKey found = f.findString("c");
		assertEquals("FieldKey[2,2,1]", found.toString());
		assertEquals("FieldKey[2,2,2]", f.findString("d").toString());
		assertEquals("FieldKey[1,1,1]", f.findString("a").toString());
		assertEquals("FieldKey[3,1,1]", f.findString("aa", 2).toString());
		assertNull(f.findString("aa", 3));
		assertNull(f.findString("x"));
		assertNull(f.findString(""));
		assertNull(f.findString(d("a^b")));
		assertEquals("FieldKey[2,1,1]", f.findString(d("b]c")).toString());
	}

	@Test
	void staticFieldAndCount() {
		// field is 1-based and uses only the delimiter's first character. A count joins that many
		// pieces, so (3,9) stops at d, and a 0 start or count acts as 1.
		assertEquals("b", EDynArray.field("a,b,c,d", ",", 2));
		assertEquals("b,c", EDynArray.field("a,b,c,d", ",", 2, 2));
		assertEquals("c,d", EDynArray.field("a,b,c,d", ",", 3, 9));
		assertEquals("d", EDynArray.field("a,b,c,d", ",", 4));
		assertEquals("a", EDynArray.field("a,b,c,d", ",", 0, 0));
		assertEquals("", EDynArray.field("a,b,c,d", ",", 5));
		assertEquals("", EDynArray.field("", ",", 1));
		assertEquals("b", EDynArray.field("a;b", ";x", 2));
		// A trailing comma adds an empty third piece; text without the delimiter is one piece, and
		// empty text has none.
		assertEquals(3, EDynArray.dcount("a,b,", ','));
		assertEquals(1, EDynArray.dcount("abc", ','));
		assertEquals(0, EDynArray.dcount("", ','));
	}
}
