/*
 * Sorts LetterSortEntity items by first letter with "#" last. Ties are broken by comparing the
 * strings CharacterParser.getSelling returns for their contents under a Chinese-locale Collator.
 */
package com.dortefen.zpb.settle.in.util;

import com.dortefen.zpb.settle.in.common.view.widgets.lettersortlist.LetterSortEntity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class IMPinyinComparator implements Comparator<LetterSortEntity> {

    public int compare(LetterSortEntity o1, LetterSortEntity o2) {
        // Two "#" entries fall through to the tie-break like any other equal letters.
        if (o2.getFirstLetter().equals("#") && !o1.getFirstLetter().equals("#")) {
            return -1;
        } else if (o1.getFirstLetter().equals("#") && !o2.getFirstLetter().equals("#")) {
            return 1;
        } else {
            int result1 = o1.getFirstLetter().compareTo(o2.getFirstLetter());
            if (result1 == 0) {
                // Equal first letters pass the decision to the content strings.
                String result2 = CharacterParser.getInstance().getSelling(o1.getContent());
                String result3 = CharacterParser.getInstance().getSelling(o2.getContent());
                return compareWith(result2, result3);
            } else {
                return result1;
            }
        }
    }

    /**
     * Normalizes the Collator result to -1, 0 or 1.
     */
    public int compareWith(String s1, String s2) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        if (collator.compare(s1, s2) < 0) {
            return -1;
        } else if (collator.compare(s1, s2) > 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
