/*
 * Maps a Quatro pick from 1 to 40 to its group of ten and to its offset within that group.
 */
package com.dalvodex.mdjs.util.helpers;

public final class QuatroUtils {
    /**
     * Starts from the leading digit and moves each exact multiple of ten back one group. So picks
     * 1-10 give 0, 11-20 give 1, 21-30 give 2 and 31-40 give 3; for example, 20 starts at 2 and
     * becomes 1.
     */
    public static int getQuatroIndex(long pick) {
        int pickInitial = 0;
        String pickStr = String.valueOf(pick);
        if (pickStr.length() > 1) {
            pickInitial = Integer.parseInt(pickStr.substring(0, 1));
        }

        if (pickInitial == 1 && pick == 10) {
            pickInitial = 0;
        }

        if (pickInitial == 2 && pick == 20) {
            pickInitial = 1;
        }

        if (pickInitial == 3 && pick == 30) {
            pickInitial = 2;
        }

        if (pickInitial == 4 && pick == 40) {
            pickInitial = 3;
        }

        return pickInitial;
    }

    /**
     * Subtracts the group's start when the pick falls in the range for selectedIndex: 15 with
     * index 1 gives 4, and 10 with index 0 gives 9. A pick outside that range, or an index other
     * than 0 to 3, comes back unchanged.
     */
    public static long getQuatroTextPickNumber(long pick, int selectedIndex) {
        long value = pick;

        switch (selectedIndex) {
            case 0:
                if (pick == 10) {
                    value = pick - 1;
                }
                break;
            case 1:
                if ((pick >= 11) && (pick <= 20)) {
                    value = pick - 11;
                }
                break;
            case 2:
                if ((pick >= 21) && (pick <= 30)) {
                    value = pick - 21;
                }
                break;
            case 3:
                if ((pick >= 31) && (pick <= 40)) {
                    value = pick - 31;
                }
                break;
            default:
                break;

        }
        return value;
    }
}
