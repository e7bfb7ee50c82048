package com.beltemex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringCipherTest {

    @Test
    public void rc4HexRoundTripAndTheDefaultKey() {
        // the RC4 test vector: key "Key", plain text "Plaintext"
        assertEquals("bbf316e8d940af0ad3", StringCipher.encryptWithKey("Plaintext", "Key"));
        // a key and a text whose cipher hex holds digits only
        assertEquals("6305149854", StringCipher.encryptWithKey("hi up", "key"));
        assertEquals("hi up", StringCipher.decryptWithKey("6305149854", "key"));
        assertEquals(StringCipher.encryptWithKey("hi up", StringCipher.defaultKey), StringCipher.encrypt("hi up"));
        assertEquals(StringCipher.decryptWithKey("6305", StringCipher.defaultKey), StringCipher.decrypt("6305"));
    }

    @Test
    public void nothingToCipherGivesNull() {
        assertNull(StringCipher.encryptWithKey("", "key"));
        assertNull(StringCipher.encryptWithKey(null, "key"));
        assertNull(StringCipher.encryptWithKey("hi", null));
        assertNull(StringCipher.decryptWithKey(null, "key"));
        assertNull(StringCipher.decryptWithKey("6305", null));
    }
}
