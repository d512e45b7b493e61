package com.app.orahome.compoment;

import android.graphics.Paint;

public class TextJustifyUtils {

    static final Paint defaultPaint = new Paint();

    /**
     * Creates a line which is guaranted to fit into the max width.
     * This is a simple approach: The line is splitted and the words are limited by the maxwidth.
     *
     * @param block     Line text
     * @param paint     Paint used for this line
     * @param spaceOffs Offset for a space.
     * @param maxWidth  Maximum width of the line.
     * @return Returns an object with 2 elements. First the new wrapped line (String). Second the new max width (Float) or MIN_VALUE. If Float.MIN_value is the width, the line has fit into the space.
     */
    protected static Object[] createWrappedLine(String block, Paint paint, float spaceOffs, float maxWidth) {
        // Example with maxWidth 100, space 5 and word widths 40 and 70: after the first word 100 -
        // 40 - 5 = 55 is left. The second word gives 55 - 70 = -15, so the result is the first
        // word plus a space, with 60 left.
        float maxWidthOrig = maxWidth;  // Save the maxwidth for the final check.
        String line = "";
        // Splits on each single whitespace character, so runs of spaces yield empty words of zero
        // width that still cost spaceOffs.
        for (String word : block.split("\\s")) {
            // get the size of the word (if we add it)
            float cacheWidth = paint.measureText(word);
            maxWidth -= cacheWidth;
            if (maxWidth <= 0) {
                // Return the already wrapped line and the rest size.
                // We return the rest amount of space to add more words.
                return new Object[]{line, maxWidth + cacheWidth + spaceOffs};
            } else {
                // Add the word (and a space)
                line += word + " ";
                // The space is charged after each accepted word, including the last, so the
                // remainder already reserves one trailing space.
                maxWidth -= spaceOffs;
            }
        }
        // Check, if the line was wrapped at all...
        if (paint.measureText(block) <= maxWidthOrig) {
            // If the whole block fits, it comes back unchanged. Float.MIN_VALUE is the smallest
            // positive float, not a negative sentinel, so callers must compare against it exactly.
            return new Object[]{block, Float.MIN_VALUE};
        }
        return new Object[]{line, maxWidth};
    }
}
