/*
 * Builds two fixed arrays of EmojiString when the class is initialized, each element made by a
 * static factory of EmojiString. A single value goes through fromCodePoint, and a sequence that
 * must stay together as one entry goes through fromCodePoints with an int array. latestEmojis
 * repeats legacyEmojis in the same order and inserts further code points between its entries. The
 * two array literals are separate, so an edit to an entry they share has to be made in both. The
 * class has no methods and no state besides these arrays.
 */
package emoji;

import static emoji.EmojiString.fromCodePoint;
import static emoji.EmojiString.fromCodePoints;

/**
 * Smiley, gesture and people emoji; {@code latestEmojis} also holds newer code points.
 */
public final class EmojiCatalog {

    /**
     * Array order is the order of this literal, so a caller reading legacyEmojis[i] gets the i-th
     * listed entry. Every single value given to fromCodePoint here lies above 0xFFFF, which is
     * outside the range a Java char can hold. Three entries are built with fromCodePoints instead.
     * Two of them are four-point sequences that begin with the same two values as the two-point
     * entry listed right after them. Listing those values as separate fromCodePoint calls would
     * split one entry into several array elements and shift every later index.
     */
    public static final EmojiString[] legacyEmojis = {
        fromCodePoint(0x1F600), fromCodePoint(0x1F603), fromCodePoint(0x1F604), fromCodePoint(0x1F601),
        fromCodePoint(0x1F606), fromCodePoint(0x1F605), fromCodePoint(0x1F923), fromCodePoint(0x1F602),
        fromCodePoint(0x1F642), fromCodePoint(0x1F643), fromCodePoint(0x1F609), fromCodePoint(0x1F60A),
        fromCodePoint(0x1F607), fromCodePoint(0x1F970), fromCodePoint(0x1F60D), fromCodePoint(0x1F929),
        fromCodePoint(0x1F618), fromCodePoint(0x1F617), fromCodePoint(0x1F61A), fromCodePoint(0x1F619),
        fromCodePoint(0x1F972), fromCodePoint(0x1F60B), fromCodePoint(0x1F61B), fromCodePoint(0x1F61C),
        fromCodePoint(0x1F92A), fromCodePoint(0x1F61D), fromCodePoint(0x1F911), fromCodePoint(0x1F917),
        fromCodePoint(0x1F92D), fromCodePoint(0x1F92B), fromCodePoint(0x1F914), fromCodePoint(0x1F910),
        fromCodePoint(0x1F928), fromCodePoint(0x1F610), fromCodePoint(0x1F611), fromCodePoint(0x1F636),
        fromCodePoint(0x1F60F), fromCodePoint(0x1F612), fromCodePoint(0x1F644), fromCodePoint(0x1F62C),
        fromCodePoint(0x1F62E), fromCodePoint(0x1F925), fromCodePoint(0x1F60C), fromCodePoint(0x1F614),
        fromCodePoint(0x1F62A), fromCodePoint(0x1F924), fromCodePoint(0x1F634), fromCodePoint(0x1F637),
        fromCodePoint(0x1F912), fromCodePoint(0x1F915), fromCodePoint(0x1F922), fromCodePoint(0x1F92E),
        fromCodePoint(0x1F927), fromCodePoint(0x1F975), fromCodePoint(0x1F976), fromCodePoint(0x1F974),
        fromCodePoint(0x1F635), fromCodePoint(0x1F92F), fromCodePoint(0x1F920), fromCodePoint(0x1F973),
        fromCodePoint(0x1F978), fromCodePoint(0x1F60E), fromCodePoint(0x1F913), fromCodePoint(0x1F9D0),
        fromCodePoint(0x1F615), fromCodePoint(0x1F61F), fromCodePoint(0x1F641), fromCodePoint(0x1F62F),
        fromCodePoint(0x1F632), fromCodePoint(0x1F633), fromCodePoint(0x1F97A), fromCodePoint(0x1F626),
        fromCodePoint(0x1F627), fromCodePoint(0x1F628), fromCodePoint(0x1F630), fromCodePoint(0x1F625),
        fromCodePoint(0x1F622), fromCodePoint(0x1F62D), fromCodePoint(0x1F631), fromCodePoint(0x1F616),
        fromCodePoint(0x1F623), fromCodePoint(0x1F61E), fromCodePoint(0x1F613), fromCodePoint(0x1F629),
        fromCodePoint(0x1F62B), fromCodePoint(0x1F971), fromCodePoint(0x1F624), fromCodePoint(0x1F621),
        fromCodePoint(0x1F620), fromCodePoint(0x1F92C), fromCodePoint(0x1F608), fromCodePoint(0x1F47F),
        fromCodePoint(0x1F480), fromCodePoint(0x1F4A9), fromCodePoint(0x1F921), fromCodePoint(0x1F479),
        fromCodePoint(0x1F47A), fromCodePoint(0x1F47B), fromCodePoint(0x1F47D), fromCodePoint(0x1F47E),
        fromCodePoint(0x1F916), fromCodePoint(0x1F63A), fromCodePoint(0x1F638), fromCodePoint(0x1F639),
        fromCodePoint(0x1F63B), fromCodePoint(0x1F63C), fromCodePoint(0x1F63D), fromCodePoint(0x1F640),
        fromCodePoint(0x1F63F), fromCodePoint(0x1F63E), fromCodePoint(0x1F648), fromCodePoint(0x1F649),
        fromCodePoint(0x1F64A), fromCodePoint(0x1F48C), fromCodePoint(0x1F498), fromCodePoint(0x1F49D),
        fromCodePoint(0x1F496), fromCodePoint(0x1F497), fromCodePoint(0x1F493), fromCodePoint(0x1F49E),
        fromCodePoint(0x1F495), fromCodePoint(0x1F49F), fromCodePoint(0x1F494),
        fromCodePoints(new int[]{0x2764, 0xFE0F, 0x200D, 0x1F525}), fromCodePoints(new int[]{0x2764, 0xFE0F, 0x200D, 0x1FA79}),
        fromCodePoints(new int[]{0x2764, 0xFE0F}),
        fromCodePoint(0x1F9E1), fromCodePoint(0x1F49B), fromCodePoint(0x1F49A), fromCodePoint(0x1F499),
        fromCodePoint(0x1F49C), fromCodePoint(0x1F90E), fromCodePoint(0x1F5A4), fromCodePoint(0x1F90D),
        fromCodePoint(0x1F48B), fromCodePoint(0x1F4AF), fromCodePoint(0x1F4A2), fromCodePoint(0x1F4A5),
        fromCodePoint(0x1F4AB), fromCodePoint(0x1F4A6), fromCodePoint(0x1F4A8), fromCodePoint(0x1F573),
        fromCodePoint(0x1F4AC), fromCodePoint(0x1F441), fromCodePoint(0x1F5E8), fromCodePoint(0x1F5EF),
        fromCodePoint(0x1F4AD), fromCodePoint(0x1F4A4), fromCodePoint(0x1F44B), fromCodePoint(0x1F91A),
        fromCodePoint(0x1F590), fromCodePoint(0x1F596), fromCodePoint(0x1F44C), fromCodePoint(0x1F90C),
        fromCodePoint(0x1F90F), fromCodePoint(0x1F91E), fromCodePoint(0x1F91F), fromCodePoint(0x1F918),
        fromCodePoint(0x1F919), fromCodePoint(0x1F448), fromCodePoint(0x1F449), fromCodePoint(0x1F446),
        fromCodePoint(0x1F595), fromCodePoint(0x1F447), fromCodePoint(0x1F44D), fromCodePoint(0x1F44E),
        fromCodePoint(0x1F44A), fromCodePoint(0x1F91B), fromCodePoint(0x1F91C), fromCodePoint(0x1F44F),
        fromCodePoint(0x1F64C), fromCodePoint(0x1F450), fromCodePoint(0x1F932), fromCodePoint(0x1F91D),
        fromCodePoint(0x1F64F), fromCodePoint(0x1F485), fromCodePoint(0x1F933), fromCodePoint(0x1F4AA),
        fromCodePoint(0x1F9BE), fromCodePoint(0x1F9BF), fromCodePoint(0x1F9B5), fromCodePoint(0x1F9B6),
        fromCodePoint(0x1F442), fromCodePoint(0x1F9BB), fromCodePoint(0x1F443), fromCodePoint(0x1F9E0),
        fromCodePoint(0x1FAC0), fromCodePoint(0x1FAC1), fromCodePoint(0x1F9B7), fromCodePoint(0x1F9B4),
        fromCodePoint(0x1F440), fromCodePoint(0x1F445), fromCodePoint(0x1F444), fromCodePoint(0x1F476),
        fromCodePoint(0x1F9D2), fromCodePoint(0x1F466), fromCodePoint(0x1F467), fromCodePoint(0x1F9D1),
        fromCodePoint(0x1F471), fromCodePoint(0x1F468), fromCodePoint(0x1F9D4), fromCodePoint(0x1F469),
        fromCodePoint(0x1F9D3), fromCodePoint(0x1F474), fromCodePoint(0x1F475), fromCodePoint(0x1F64D),
        fromCodePoint(0x1F64E), fromCodePoint(0x1F645), fromCodePoint(0x1F646), fromCodePoint(0x1F481),
        fromCodePoint(0x1F64B), fromCodePoint(0x1F9CF), fromCodePoint(0x1F647), fromCodePoint(0x1F926),
        fromCodePoint(0x1F937), fromCodePoint(0x1F46E), fromCodePoint(0x1F575), fromCodePoint(0x1F482),
        fromCodePoint(0x1F977), fromCodePoint(0x1F477), fromCodePoint(0x1F934), fromCodePoint(0x1F478),
        fromCodePoint(0x1F473), fromCodePoint(0x1F472), fromCodePoint(0x1F9D5), fromCodePoint(0x1F935),
        fromCodePoint(0x1F470), fromCodePoint(0x1F930), fromCodePoint(0x1F931), fromCodePoint(0x1F47C),
        fromCodePoint(0x1F385), fromCodePoint(0x1F936), fromCodePoint(0x1F9B8), fromCodePoint(0x1F9B9),
        fromCodePoint(0x1F9D9), fromCodePoint(0x1F9DA), fromCodePoint(0x1F9DB), fromCodePoint(0x1F9DC),
        fromCodePoint(0x1F9DD), fromCodePoint(0x1F9DE), fromCodePoint(0x1F9DF), fromCodePoint(0x1F486),
        fromCodePoint(0x1F487), fromCodePoint(0x1F6B6), fromCodePoint(0x1F9CD), fromCodePoint(0x1F9CE),
        fromCodePoint(0x1F3C3), fromCodePoint(0x1F483), fromCodePoint(0x1F57A), fromCodePoint(0x1F574),
        fromCodePoint(0x1F46F), fromCodePoint(0x1F9D6), fromCodePoint(0x1F9D7), fromCodePoint(0x1F93A),
        fromCodePoint(0x1F3C7), fromCodePoint(0x1F3C2), fromCodePoint(0x1F3CC), fromCodePoint(0x1F3C4),
        fromCodePoint(0x1F6A3), fromCodePoint(0x1F3CA), fromCodePoint(0x1F3CB), fromCodePoint(0x1F6B4),
        fromCodePoint(0x1F6B5), fromCodePoint(0x1F938), fromCodePoint(0x1F93C), fromCodePoint(0x1F93D),
        fromCodePoint(0x1F93E), fromCodePoint(0x1F939), fromCodePoint(0x1F9D8), fromCodePoint(0x1F6C0),
        fromCodePoint(0x1F6CC), fromCodePoint(0x1F46D), fromCodePoint(0x1F46B), fromCodePoint(0x1F46C),
        fromCodePoint(0x1F48F), fromCodePoint(0x1F491), fromCodePoint(0x1F5E3), fromCodePoint(0x1F464),
        fromCodePoint(0x1F465), fromCodePoint(0x1FAC2), fromCodePoint(0x1F46A), fromCodePoint(0x1F463)
    };

    /**
     * Same sequence as legacyEmojis with newer code points inserted, so positions drift apart once
     * the first insertion appears. For example, index 9 is 0x1F643 in both arrays. Index 10 is
     * 0x1F609 in legacyEmojis but 0x1FAE0 here, and 0x1F609 moves to index 11. Each later
     * insertion, such as 0x1FAE2 and 0x1FAE3 after 0x1F92D, widens the gap. An index into one
     * array therefore does not name the same entry in the other. The three fromCodePoints entries
     * appear here unchanged, and the last element, 0x1F463, closes both arrays.
     */
    public static final EmojiString[] latestEmojis = {
        fromCodePoint(0x1F600), fromCodePoint(0x1F603), fromCodePoint(0x1F604), fromCodePoint(0x1F601),
        fromCodePoint(0x1F606), fromCodePoint(0x1F605), fromCodePoint(0x1F923), fromCodePoint(0x1F602),
        fromCodePoint(0x1F642), fromCodePoint(0x1F643), fromCodePoint(0x1FAE0), fromCodePoint(0x1F609),
        fromCodePoint(0x1F60A), fromCodePoint(0x1F607), fromCodePoint(0x1F970), fromCodePoint(0x1F60D),
        fromCodePoint(0x1F929), fromCodePoint(0x1F618), fromCodePoint(0x1F617), fromCodePoint(0x1F61A),
        fromCodePoint(0x1F619), fromCodePoint(0x1F972), fromCodePoint(0x1F60B), fromCodePoint(0x1F61B),
        fromCodePoint(0x1F61C), fromCodePoint(0x1F92A), fromCodePoint(0x1F61D), fromCodePoint(0x1F911),
        fromCodePoint(0x1F917), fromCodePoint(0x1F92D), fromCodePoint(0x1FAE2), fromCodePoint(0x1FAE3),
        fromCodePoint(0x1F92B), fromCodePoint(0x1F914), fromCodePoint(0x1FAE1), fromCodePoint(0x1F910),
        fromCodePoint(0x1F928), fromCodePoint(0x1F610), fromCodePoint(0x1F611), fromCodePoint(0x1F636),
        fromCodePoint(0x1FAE5), fromCodePoint(0x1F60F), fromCodePoint(0x1F612), fromCodePoint(0x1F644),
        fromCodePoint(0x1F62C), fromCodePoint(0x1F62E), fromCodePoint(0x1F925), fromCodePoint(0x1FAE8),
        fromCodePoint(0x1F60C), fromCodePoint(0x1F614), fromCodePoint(0x1F62A), fromCodePoint(0x1F924),
        fromCodePoint(0x1F634), fromCodePoint(0x1F637), fromCodePoint(0x1F912), fromCodePoint(0x1F915),
        fromCodePoint(0x1F922), fromCodePoint(0x1F92E), fromCodePoint(0x1F927), fromCodePoint(0x1F975),
        fromCodePoint(0x1F976), fromCodePoint(0x1F974), fromCodePoint(0x1F635), fromCodePoint(0x1F92F),
        fromCodePoint(0x1F920), fromCodePoint(0x1F973), fromCodePoint(0x1F978), fromCodePoint(0x1F60E),
        fromCodePoint(0x1F913), fromCodePoint(0x1F9D0), fromCodePoint(0x1F615), fromCodePoint(0x1FAE4),
        fromCodePoint(0x1F61F), fromCodePoint(0x1F641), fromCodePoint(0x1F62F), fromCodePoint(0x1F632),
        fromCodePoint(0x1F633), fromCodePoint(0x1F97A), fromCodePoint(0x1F979), fromCodePoint(0x1F626),
        fromCodePoint(0x1F627), fromCodePoint(0x1F628), fromCodePoint(0x1F630), fromCodePoint(0x1F625),
        fromCodePoint(0x1F622), fromCodePoint(0x1F62D), fromCodePoint(0x1F631), fromCodePoint(0x1F616),
        fromCodePoint(0x1F623), fromCodePoint(0x1F61E), fromCodePoint(0x1F613), fromCodePoint(0x1F629),
        fromCodePoint(0x1F62B), fromCodePoint(0x1F971), fromCodePoint(0x1F624), fromCodePoint(0x1F621),
        fromCodePoint(0x1F620), fromCodePoint(0x1F92C), fromCodePoint(0x1F608), fromCodePoint(0x1F47F),
        fromCodePoint(0x1F480), fromCodePoint(0x1F4A9), fromCodePoint(0x1F921), fromCodePoint(0x1F479),
        fromCodePoint(0x1F47A), fromCodePoint(0x1F47B), fromCodePoint(0x1F47D), fromCodePoint(0x1F47E),
        fromCodePoint(0x1F916), fromCodePoint(0x1F63A), fromCodePoint(0x1F638), fromCodePoint(0x1F639),
        fromCodePoint(0x1F63B), fromCodePoint(0x1F63C), fromCodePoint(0x1F63D), fromCodePoint(0x1F640),
        fromCodePoint(0x1F63F), fromCodePoint(0x1F63E), fromCodePoint(0x1F648), fromCodePoint(0x1F649),
        fromCodePoint(0x1F64A), fromCodePoint(0x1F48C), fromCodePoint(0x1F498), fromCodePoint(0x1F49D),
        fromCodePoint(0x1F496), fromCodePoint(0x1F497), fromCodePoint(0x1F493), fromCodePoint(0x1F49E),
        fromCodePoint(0x1F495), fromCodePoint(0x1F49F), fromCodePoint(0x1F494),
        fromCodePoints(new int[]{0x2764, 0xFE0F, 0x200D, 0x1F525}), fromCodePoints(new int[]{0x2764, 0xFE0F, 0x200D, 0x1FA79}),
        fromCodePoints(new int[]{0x2764, 0xFE0F}),
        fromCodePoint(0x1FA77), fromCodePoint(0x1F9E1), fromCodePoint(0x1F49B), fromCodePoint(0x1F49A),
        fromCodePoint(0x1F499), fromCodePoint(0x1FA75), fromCodePoint(0x1F49C), fromCodePoint(0x1F90E),
        fromCodePoint(0x1F5A4), fromCodePoint(0x1FA76), fromCodePoint(0x1F90D), fromCodePoint(0x1F48B),
        fromCodePoint(0x1F4AF), fromCodePoint(0x1F4A2), fromCodePoint(0x1F4A5), fromCodePoint(0x1F4AB),
        fromCodePoint(0x1F4A6), fromCodePoint(0x1F4A8), fromCodePoint(0x1F573), fromCodePoint(0x1F4AC),
        fromCodePoint(0x1F441), fromCodePoint(0x1F5E8), fromCodePoint(0x1F5EF), fromCodePoint(0x1F4AD),
        fromCodePoint(0x1F4A4), fromCodePoint(0x1F44B), fromCodePoint(0x1F91A), fromCodePoint(0x1F590),
        fromCodePoint(0x1F596), fromCodePoint(0x1FAF1), fromCodePoint(0x1FAF2), fromCodePoint(0x1FAF3),
        fromCodePoint(0x1FAF4), fromCodePoint(0x1FAF7), fromCodePoint(0x1FAF8), fromCodePoint(0x1F44C),
        fromCodePoint(0x1F90C), fromCodePoint(0x1F90F), fromCodePoint(0x1F91E), fromCodePoint(0x1FAF0),
        fromCodePoint(0x1F91F), fromCodePoint(0x1F918), fromCodePoint(0x1F919), fromCodePoint(0x1F448),
        fromCodePoint(0x1F449), fromCodePoint(0x1F446), fromCodePoint(0x1F595), fromCodePoint(0x1F447),
        fromCodePoint(0x1FAF5), fromCodePoint(0x1F44D), fromCodePoint(0x1F44E), fromCodePoint(0x1F44A),
        fromCodePoint(0x1F91B), fromCodePoint(0x1F91C), fromCodePoint(0x1F44F), fromCodePoint(0x1F64C),
        fromCodePoint(0x1FAF6), fromCodePoint(0x1F450), fromCodePoint(0x1F932), fromCodePoint(0x1F91D),
        fromCodePoint(0x1F64F), fromCodePoint(0x1F485), fromCodePoint(0x1F933), fromCodePoint(0x1F4AA),
        fromCodePoint(0x1F9BE), fromCodePoint(0x1F9BF), fromCodePoint(0x1F9B5), fromCodePoint(0x1F9B6),
        fromCodePoint(0x1F442), fromCodePoint(0x1F9BB), fromCodePoint(0x1F443), fromCodePoint(0x1F9E0),
        fromCodePoint(0x1FAC0), fromCodePoint(0x1FAC1), fromCodePoint(0x1F9B7), fromCodePoint(0x1F9B4),
        fromCodePoint(0x1F440), fromCodePoint(0x1F445), fromCodePoint(0x1F444), fromCodePoint(0x1FAE6),
        fromCodePoint(0x1F476), fromCodePoint(0x1F9D2), fromCodePoint(0x1F466), fromCodePoint(0x1F467),
        fromCodePoint(0x1F9D1), fromCodePoint(0x1F471), fromCodePoint(0x1F468), fromCodePoint(0x1F9D4),
        fromCodePoint(0x1F469), fromCodePoint(0x1F9D3), fromCodePoint(0x1F474), fromCodePoint(0x1F475),
        fromCodePoint(0x1F64D), fromCodePoint(0x1F64E), fromCodePoint(0x1F645), fromCodePoint(0x1F646),
        fromCodePoint(0x1F481), fromCodePoint(0x1F64B), fromCodePoint(0x1F9CF), fromCodePoint(0x1F647),
        fromCodePoint(0x1F926), fromCodePoint(0x1F937), fromCodePoint(0x1F46E), fromCodePoint(0x1F575),
        fromCodePoint(0x1F482), fromCodePoint(0x1F977), fromCodePoint(0x1F477), fromCodePoint(0x1FAC5),
        fromCodePoint(0x1F934), fromCodePoint(0x1F478), fromCodePoint(0x1F473), fromCodePoint(0x1F472),
        fromCodePoint(0x1F9D5), fromCodePoint(0x1F935), fromCodePoint(0x1F470), fromCodePoint(0x1F930),
        fromCodePoint(0x1FAC3), fromCodePoint(0x1FAC4), fromCodePoint(0x1F931), fromCodePoint(0x1F47C),
        fromCodePoint(0x1F385), fromCodePoint(0x1F936), fromCodePoint(0x1F9B8), fromCodePoint(0x1F9B9),
        fromCodePoint(0x1F9D9), fromCodePoint(0x1F9DA), fromCodePoint(0x1F9DB), fromCodePoint(0x1F9DC),
        fromCodePoint(0x1F9DD), fromCodePoint(0x1F9DE), fromCodePoint(0x1F9DF), fromCodePoint(0x1F9CC),
        fromCodePoint(0x1F486), fromCodePoint(0x1F487), fromCodePoint(0x1F6B6), fromCodePoint(0x1F9CD),
        fromCodePoint(0x1F9CE), fromCodePoint(0x1F3C3), fromCodePoint(0x1F483), fromCodePoint(0x1F57A),
        fromCodePoint(0x1F574), fromCodePoint(0x1F46F), fromCodePoint(0x1F9D6), fromCodePoint(0x1F9D7),
        fromCodePoint(0x1F93A), fromCodePoint(0x1F3C7), fromCodePoint(0x1F3C2), fromCodePoint(0x1F3CC),
        fromCodePoint(0x1F3C4), fromCodePoint(0x1F6A3), fromCodePoint(0x1F3CA), fromCodePoint(0x1F3CB),
        fromCodePoint(0x1F6B4), fromCodePoint(0x1F6B5), fromCodePoint(0x1F938), fromCodePoint(0x1F93C),
        fromCodePoint(0x1F93D), fromCodePoint(0x1F93E), fromCodePoint(0x1F939), fromCodePoint(0x1F9D8),
        fromCodePoint(0x1F6C0), fromCodePoint(0x1F6CC), fromCodePoint(0x1F46D), fromCodePoint(0x1F46B),
        fromCodePoint(0x1F46C), fromCodePoint(0x1F48F), fromCodePoint(0x1F491), fromCodePoint(0x1F5E3),
        fromCodePoint(0x1F464), fromCodePoint(0x1F465), fromCodePoint(0x1FAC2), fromCodePoint(0x1F46A),
        fromCodePoint(0x1F463)
    };
}
