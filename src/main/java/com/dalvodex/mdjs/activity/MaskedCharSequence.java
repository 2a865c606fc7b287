/*
 * Presents a password in which every character from index 2 onward reads as '*', while length()
 * stays that of the real text so positions in the field still match.
 */
package com.dalvodex.mdjs.activity;

final class MaskedCharSequence implements CharSequence {

    final PasswordMaskTransformation owner;

    private CharSequence text;

    public MaskedCharSequence(PasswordMaskTransformation owner, CharSequence source) {
        this.owner = owner;
        text = source;
    }

    // Only the first two characters stay visible, the rest are masked.
    @Override
    public char charAt(int index) {
        if (index > 1) {
            return '*';
        }

        return text.charAt(index);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Builds the slice through charAt so a substring is masked in the same way; e.g.
        // subSequence(0, 4) of "abcd" gives "ab**".
        StringBuilder masked = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            masked.append(charAt(i));
        }
        return masked.toString();
    }
}
