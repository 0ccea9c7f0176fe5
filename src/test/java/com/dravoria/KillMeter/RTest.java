/*
 * Reads every static field of each class nested in R by reflection and checks the ids together: no
 * id may repeat, the top byte must be 0x7f, each nested class must use one middle byte not used by
 * another, and its low halves must run gap-free from zero.
 */
package com.dravoria.KillMeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RTest {

	@Test
	public void idsArePackagedResourceIds() throws Exception {
		Set<Integer> ids = new HashSet<>();
		Set<Integer> types = new HashSet<>();
		for (Class<?> kind : R.class.getDeclaredClasses()) {
			List<Integer> entries = new ArrayList<>();
			Set<Integer> kindTypes = new HashSet<>();
			for (Field field : kind.getDeclaredFields()) {
				// A null receiver only works for static int fields; any other field makes the test
				// error.
				int id = field.getInt(null);
				String name = kind.getSimpleName() + "." + field.getName();
				assertTrue(name + " repeats an id", ids.add(id));
				// For example, 0x7f020003 splits into 0x7f, type 0x02 and entry 3.
				assertEquals(name + " package byte", 0x7f, id >>> 24);
				kindTypes.add((id >>> 16) & 0xff);
				entries.add(id & 0xffff);
			}
			// Classes with no fields have no type byte to check, so they are skipped.
			if (entries.isEmpty())
				continue;
			assertEquals(kind.getSimpleName() + " type bytes", 1, kindTypes.size());
			// addAll returns false when an earlier class already claimed this byte.
			assertTrue(kind.getSimpleName() + " shares its type byte", types.addAll(kindTypes));
			// Ids are unique and share one type byte, so entries are distinct; n entries that
			// include 0 to n-1 are exactly that range.
			for (int i = 0; i < entries.size(); i++)
				assertTrue(kind.getSimpleName() + " lacks entry " + i, entries.contains(i));
		}
	}
}
