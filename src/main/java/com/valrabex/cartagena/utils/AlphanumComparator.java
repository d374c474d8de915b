/*
 * Orders strings so that runs of digits compare by numeric size and other runs compare as text, so
 * "a9" comes before "a10". compare walks both strings in step, cutting each into its next chunk
 * with getChunk and moving its marker forward by that chunk's length. The first unequal pair of
 * chunks decides the order; if every chunk matches, the shorter string comes first.
 */
package com.valrabex.cartagena.utils;

import java.util.Comparator;

public class AlphanumComparator
        implements Comparator<String> {
    /**
     * Accepts only the ASCII characters '0' to '9' (codes 48 to 57).
     */
    private final boolean isDigit(char ch) {
        return (ch >= 48) && (ch <= 57);
    }

    /**
     * Returns the longest run starting at marker that is all digits or all non-digits, as the
     * first character decides. marker must be below slength, so the chunk always holds at least
     * one character.
     */
    private final String getChunk(String s, int slength, int marker) {
        StringBuilder chunk = new StringBuilder();
        char c = s.charAt(marker);
        chunk.append(c);
        marker++;
        char morec;
        if (isDigit(c)) {
            while (marker < slength) {
                morec = s.charAt(marker);
                if (!isDigit(morec)) {
                    break;
                }
                chunk.append(morec);
                marker++;
            }
        } else {
            while (marker < slength) {
                morec = s.charAt(marker);
                if (isDigit(morec)) {
                    break;
                }
                chunk.append(morec);
                marker++;
            }
        }
        return chunk.toString();
    }

    @Override
    public int compare(String s1, String s2) {
        if(s1 == null || s2 == null){
            return 0;
        }else{
            int thisMarker = 0;
            int thatMarker = 0;
            int s1Length = s1.length();
            int s2Length = s2.length();
            while ((thisMarker < s1Length) && (thatMarker < s2Length)) {
                String thisChunk = getChunk(s1, s1Length, thisMarker);
                thisMarker += thisChunk.length();
                String thatChunk = getChunk(s2, s2Length, thatMarker);
                thatMarker += thatChunk.length();

                int result = 0;
                // When both chunks are digit runs, the longer one is larger, and runs of equal
                // length compare digit by digit. So "10" beats "9" on length, and "012" also beats
                // "9".
                if ((isDigit(thisChunk.charAt(0))) && (isDigit(thatChunk.charAt(0)))) {
                    int thisChunkLength = thisChunk.length();
                    result = thisChunkLength - thatChunk.length();
                    if (result == 0) {
                        for (int i = 0; i < thisChunkLength; i++) {
                            result = thisChunk.charAt(i) - thatChunk.charAt(i);
                            if (result != 0) {
                                return result;
                            }
                        }
                    }
                } else {
                    // A text chunk, or a mix of digits and text, falls back to case-sensitive
                    // String.compareTo.
                    result = thisChunk.compareTo(thatChunk);
                }
                if (result != 0) {
                    return result;
                }
            }
            // Reached when one string runs out with all chunks equal: "a" against "a1" gives 1 - 2
            // = -1.
            return s1Length - s2Length;

        }
    }
}
