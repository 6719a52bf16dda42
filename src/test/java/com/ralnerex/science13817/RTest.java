/*
 * Walks R's nested classes by reflection, requiring each to hold IDs whose top byte is 0x7f and
 * whose second byte is one type value unique to that class.
 */
package com.ralnerex.science13817;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Checks the IDs that callers read from R. */
public class RTest {
    @Test
    public void idsAreInTheAppPackageTypedByClassAndUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // The first field sets the class's type byte; for example 0x7f040001 gives 0x04.
            int typeByte = fields[0].getInt(null) >> 16 & 0xff;
            assertTrue(type.getSimpleName(), types.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                assertEquals(field.getName(), typeByte, id >> 16 & 0xff);
                // No ID may repeat across classes.
                assertTrue(field.getName(), ids.add(id));
            }
        }
        // Exactly eight classes, each with a distinct type byte.
        assertEquals(8, types.size());
    }
}
