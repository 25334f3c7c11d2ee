/*
 * Checks by reflection that each nested class of R holds ids sharing one upper 16-bit prefix no
 * other class uses, with no id repeated anywhere.
 */
package com.allatec.ppp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHoldsUniqueIdsUnderItsOwnPackageAndTypeBits() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBits = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getDeclaredFields();
      assertTrue(type.getSimpleName() + " holds no id", fields.length > 0);
      // The first field sets the prefix; >>> keeps it unsigned, so 0x7f040001 gives 0x7f04.
      int bits = fields[0].getInt(null) >>> 16;
      assertTrue("type bits shared by " + type.getSimpleName(), typeBits.add(bits));
      for (Field field : fields) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " is outside its type", bits, id >>> 16);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // Requires exactly seven nested classes, since each passing class adds one distinct prefix.
    assertEquals(7, typeBits.size());
  }
}
