/*
 * Encrypts and decrypts byte arrays with AES, using a key derived from the static ENCODED_STRINGS
 * table. Each public method builds a SecretKeySpec and then gets an instance, its initialising
 * method and its processing method through reflection; every class and method name comes from
 * readTableString reading the same table. encrypt passes mode value 1 and returns Base64 text,
 * while decrypt passes mode value 2 and returns the output bytes as a String. Both methods read
 * the shared sequenceSeed and overwrite sequenceCounter.
 */
package co.syvitro.opal.sdk.util.helper;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.lang.reflect.Method;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/**
 * Suppresses Android lint's TrulyRandom check for this class.
 */
@SuppressLint("TrulyRandom")
public class CryptoHelper {

    private static int sequenceCounter;
    /**
     * Private and never reassigned, so it stays 1 and the parity-based branches below always take
     * the same path.
     */
    private static int sequenceSeed = 1;
    /**
     * Source for the key text and for every reflective name; readTableString reads it by position,
     * so changing any byte or its order changes the strings it yields.
     */
    private static final byte[] ENCODED_STRINGS = new byte[]{110, 5, -94, -14, -15, -5, -21, 3, -28, 4, -6, -12, -6, -26, 0, -19, 0, -6, -16, -9, -6, -13, -8, -25, 33, -47, -15, -11, 9, -23, 1, -12, -1, -31, 11, -33, 64, -63, -25, -17, -1, -14, -5, 55, -31, -48, -17, -2, -7, -23, -21, 31, -45, -15, 3, -21};
    private static int sequenceBase = 101;

    public static String decrypt(byte[] data) {
        try {
            // The key bytes come from String.getBytes in the default charset, and AES accepts only
            // 16, 24 or 32 byte keys, so the decoded text length must match one of these.
            SecretKeySpec keySpec = new SecretKeySpec(readTableString((short) 41, (byte) ENCODED_STRINGS[7], (byte) -ENCODED_STRINGS[47]).getBytes(), "AES");
            Object cipher;
            try {
                Object[] args = {"AES"};
                byte firstByte = (byte) ENCODED_STRINGS[14];
                byte lengthByte = (byte) firstByte;
                // Loads a class by a table-derived name and calls its static single-String method
                // with "AES" to get the instance used for the rest of the method.
                cipher = Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                        .getMethod(readTableString((byte) ENCODED_STRINGS[7], (byte) -ENCODED_STRINGS[22], (byte) -ENCODED_STRINGS[39]), String.class).invoke(null, args);
            } catch (Throwable e) {
                // Reflective invoke wraps failures in InvocationTargetException, and getCause
                // rethrows the exception raised inside the invoked method.
                throw e.getCause();
            }
            // With sequenceSeed at 1, sequence is 42, so sequenceCounter becomes 42 and branch is
            // 51; both branches build the same arguments and method, so the choice does not change
            // the result.
            int sequence = sequenceSeed + 41;
            sequenceCounter = sequence % 128;
            int branch = sequence % 2 != 0 ? 15 : 51;
            try {
                Object[] args;
                Method initMethod;
                if (branch != 51) {
                    args = new Object[2];
                    args[1] = keySpec;
                    args[0] = 2;
                    byte firstByte = (byte) ENCODED_STRINGS[14];
                    byte lengthByte = (byte) firstByte;
                    initMethod = Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                            .getMethod(readTableString((byte) ENCODED_STRINGS[30], (byte) -ENCODED_STRINGS[4], (byte) ENCODED_STRINGS[32]), int.class, Key.class);
                } else {
                    args = new Object[2];
                    args[1] = keySpec;
                    args[0] = 2;
                    byte firstByte = (byte) ENCODED_STRINGS[14];
                    byte lengthByte = (byte) firstByte;
                    initMethod = Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                            .getMethod(readTableString((byte) ENCODED_STRINGS[30], (byte) -ENCODED_STRINGS[4], (byte) ENCODED_STRINGS[32]), int.class, Key.class);
                }
                // Initialisation with the key must come before the processing call below, which
                // handles all of data in one call.
                initMethod.invoke(cipher, args);
            } catch (Throwable e) {
                throw e.getCause();
            }
            byte[] result;
            try {
                Object[] args = {data};
                byte firstByte = (byte) ENCODED_STRINGS[14];
                byte lengthByte = (byte) firstByte;
                result = (byte[]) Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                        .getMethod(readTableString((byte) -ENCODED_STRINGS[10], (byte) -ENCODED_STRINGS[11], (byte) -ENCODED_STRINGS[52]), byte[].class).invoke(cipher, args);
            } catch (Throwable e) {
                throw e.getCause();
            }
            // The bytes are read in the platform default charset, so the text matches the original
            // only if it was encoded with the same charset.
            return new String(result);
        } catch (Throwable t) {
            // sneakyThrow lets checked exceptions from reflection or the cipher escape without a
            // throws clause.
            throw sneakyThrow(t);
        }
    }

    public static String encrypt(byte[] data) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(readTableString((short) 41, (byte) ENCODED_STRINGS[7], (byte) -ENCODED_STRINGS[47]).getBytes(), "AES");
            // sequence is 26 (even), so branch is 58: the first block is skipped and the instance
            // is created in the second, identical block.
            int sequence = sequenceSeed + 25;
            sequenceCounter = sequence % 128;
            int branch = sequence % 2 != 0 ? 61 : 58;
            Object cipher;
            Object[] args;
            Method initMethod;
            Throwable e;
            initResolved: {
                cipherCreated: {
                    try {
                        if (branch != 58) {
                            Object[] instanceArgs = {"AES"};
                            byte firstByte = (byte) ENCODED_STRINGS[14];
                            byte lengthByte = (byte) firstByte;
                            cipher = Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                                    .getMethod(readTableString((byte) ENCODED_STRINGS[7], (byte) -ENCODED_STRINGS[22], (byte) -ENCODED_STRINGS[39]), String.class)
                                    .invoke(null, instanceArgs);
                            break cipherCreated;
                        }
                        Object[] instanceArgs = {"AES"};
                        byte firstByte = (byte) ENCODED_STRINGS[14];
                        byte lengthByte = (byte) firstByte;
                        cipher = Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                                .getMethod(readTableString((byte) ENCODED_STRINGS[7], (byte) -ENCODED_STRINGS[22], (byte) -ENCODED_STRINGS[39]), String.class)
                                .invoke(null, instanceArgs);
                    } catch (Throwable e1) {
                        throw e1.getCause();
                    }
                    // nextSequence is 42 and parity is 0, so the condition below is false and
                    // break initResolved is not taken; the init method is then resolved in the
                    // block after cipherCreated, with the same result.
                    int nextSequence = sequenceSeed + 41;
                    sequenceCounter = nextSequence % 128;
                    int parity = nextSequence % 2;
                    try {
                        if ((parity != 0 ? 0 : 1) != 1) {
                            args = new Object[2];
                            args[1] = keySpec;
                            // Mode value 1 here, against 2 in decrypt, is the only difference in
                            // how the two methods initialise.
                            args[0] = 1;
                            byte firstByte = (byte) ENCODED_STRINGS[14];
                            byte lengthByte = (byte) firstByte;
                            initMethod = Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                                    .getMethod(readTableString((byte) ENCODED_STRINGS[30], (byte) -ENCODED_STRINGS[4], (byte) ENCODED_STRINGS[32]), int.class, Key.class);
                            break initResolved;
                        }
                    } catch (Throwable e1) {
                        e = e1;
                        throw e.getCause();
                    }
                }
                try {
                    args = new Object[2];
                    args[1] = keySpec;
                    args[0] = 1;
                    byte firstByte = (byte) ENCODED_STRINGS[14];
                    byte lengthByte = (byte) firstByte;
                    initMethod = Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                            .getMethod(readTableString((byte) ENCODED_STRINGS[30], (byte) -ENCODED_STRINGS[4], (byte) ENCODED_STRINGS[32]), int.class, Key.class);
                } catch (Throwable e1) {
                    e = e1;
                    throw e.getCause();
                }
            }
            try {
                initMethod.invoke(cipher, args);
            } catch (Throwable e1) {
                e = e1;
                throw e.getCause();
            }
            byte[] result;
            try {
                Object[] finalArgs = {data};
                byte firstByte = (byte) ENCODED_STRINGS[14];
                byte lengthByte = (byte) firstByte;
                result = (byte[]) Class.forName(readTableString(firstByte, lengthByte, (byte) (lengthByte | 0x1b)))
                        .getMethod(readTableString((byte) -ENCODED_STRINGS[10], (byte) -ENCODED_STRINGS[11], (byte) -ENCODED_STRINGS[52]), byte[].class).invoke(cipher, finalArgs);
            } catch (Throwable e1) {
                throw e1.getCause();
            }
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output, so consumers
            // of the text must allow for embedded newlines.
            return Base64.encodeToString(result, 0);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from the encoded table, starting at the given offsets.
    private static String readTableString(short firstnum, short lenght, short multiplier) {
        // Builds 19 minus lenght bytes: the first is 106 minus firstnum, and each later one is the
        // previous value minus table[index] minus 10, with index starting at multiplier plus 5;
        // values wrap to a byte when stored.
        byte[] table = ENCODED_STRINGS;
        int length = 19 - lenght;
        int current = 106 - firstnum;
        int index = multiplier + 4;
        // A lenght of 19 gives an empty array that then fails on convert[0], and a larger one
        // fails when the array is allocated.
        byte[] convert = new byte[length];
        int last = length - 1;
        int a;
        if (table == null) {
            current = current + -last - 10;
            a = 0;
        } else {
            a = 0;
        }
        while (true) {
            convert[a] = (byte) current;
            index++;
            if (a == last) {
                // String(byte[], int hibyte) maps each byte to a char with that high byte, so with
                // 0 each byte becomes char code 0 to 255, whatever the charset; intern returns the
                // pooled instance on repeated calls.
                return new String(convert, 0).intern();
            }
            a++;
            current = current + -table[index] - 10;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
