package org.lorveza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntHashMapTest {
    @Test
    public void keepsKeysThatShareABucket() {
        // The test name puts 1, 5 and 9 in one bucket. Re-putting 1 and 9 must replace, not add.
        IntHashMap map = new IntHashMap(4);
        map.put(1, "a");
        map.put(5, "b");
        map.put(9, "c");
        map.put(1, "A");
        map.put(9, "C");
        assertEquals("A", map.get(1));
        assertEquals("b", map.get(5));
        assertEquals("C", map.get(9));
        assertNull(map.get(13));
        assertNull(map.get(2));
    }
}
