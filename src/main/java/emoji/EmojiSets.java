package emoji;

import static emoji.EmojiString.fromCodePoint;

/**
 * Class to hold emoji sets.
 */
public final class EmojiSets {

    /** An array containing a set of emojis. */
    public static final EmojiString[] emojis = {fromCodePoint(0x1F435), fromCodePoint(0x1F412), fromCodePoint(0x1F98D), fromCodePoint(0x1F9A7), fromCodePoint(0x1F436), fromCodePoint(0x1F415),
            fromCodePoint(0x1F9AE), fromCodePoint(0x1F429), fromCodePoint(0x1F43A), fromCodePoint(0x1F98A), fromCodePoint(0x1F99D),
            fromCodePoint(0x1F431), fromCodePoint(0x1F408), fromCodePoint(0x1F981), fromCodePoint(0x1F42F), fromCodePoint(0x1F405), fromCodePoint(0x1F406), fromCodePoint(0x1F434),
            fromCodePoint(0x1F40E), fromCodePoint(0x1F984), fromCodePoint(0x1F993), fromCodePoint(0x1F98C), fromCodePoint(0x1F9AC), fromCodePoint(0x1F42E), fromCodePoint(0x1F402), fromCodePoint(0x1F403),
            fromCodePoint(0x1F404), fromCodePoint(0x1F437), fromCodePoint(0x1F416), fromCodePoint(0x1F417), fromCodePoint(0x1F43D), fromCodePoint(0x1F40F), fromCodePoint(0x1F411),
            fromCodePoint(0x1F410), fromCodePoint(0x1F42A), fromCodePoint(0x1F42B), fromCodePoint(0x1F999), fromCodePoint(0x1F992), fromCodePoint(0x1F418), fromCodePoint(0x1F9A3),
            fromCodePoint(0x1F98F), fromCodePoint(0x1F99B), fromCodePoint(0x1F42D), fromCodePoint(0x1F401), fromCodePoint(0x1F400), fromCodePoint(0x1F439), fromCodePoint(0x1F430), fromCodePoint(0x1F407),
            fromCodePoint(0x1F43F), fromCodePoint(0x1F9AB), fromCodePoint(0x1F994), fromCodePoint(0x1F987), fromCodePoint(0x1F43B),
            fromCodePoint(0x1F428), fromCodePoint(0x1F43C), fromCodePoint(0x1F9A5), fromCodePoint(0x1F9A6), fromCodePoint(0x1F9A8), fromCodePoint(0x1F998), fromCodePoint(0x1F9A1), fromCodePoint(0x1F43E),
            fromCodePoint(0x1F983), fromCodePoint(0x1F414), fromCodePoint(0x1F413), fromCodePoint(0x1F423), fromCodePoint(0x1F424), fromCodePoint(0x1F425), fromCodePoint(0x1F426),
            fromCodePoint(0x1F427), fromCodePoint(0x1F54A), fromCodePoint(0x1F985), fromCodePoint(0x1F986), fromCodePoint(0x1F9A2), fromCodePoint(0x1F989), fromCodePoint(0x1F9A4),
            fromCodePoint(0x1FAB6), fromCodePoint(0x1F9A9), fromCodePoint(0x1F99A), fromCodePoint(0x1F99C), fromCodePoint(0x1F438), fromCodePoint(0x1F40A), fromCodePoint(0x1F422),
            fromCodePoint(0x1F98E), fromCodePoint(0x1F40D), fromCodePoint(0x1F432), fromCodePoint(0x1F409), fromCodePoint(0x1F995), fromCodePoint(0x1F996), fromCodePoint(0x1F433),
            fromCodePoint(0x1F40B), fromCodePoint(0x1F42C), fromCodePoint(0x1F9AD), fromCodePoint(0x1F41F), fromCodePoint(0x1F420), fromCodePoint(0x1F421), fromCodePoint(0x1F988), fromCodePoint(0x1F419), fromCodePoint(0x1F41A),
            fromCodePoint(0x1F40C), fromCodePoint(0x1F98B), fromCodePoint(0x1F41B), fromCodePoint(0x1F41C), fromCodePoint(0x1F41D), fromCodePoint(0x1FAB2), fromCodePoint(0x1F41E),
            fromCodePoint(0x1F997), fromCodePoint(0x1FAB3), fromCodePoint(0x1F577), fromCodePoint(0x1F578), fromCodePoint(0x1F982), fromCodePoint(0x1F99F), fromCodePoint(0x1FAB0), fromCodePoint(0x1FAB1), fromCodePoint(0x1F9A0),
            fromCodePoint(0x1F490), fromCodePoint(0x1F338), fromCodePoint(0x1F4AE), fromCodePoint(0x1F3F5), fromCodePoint(0x1F339), fromCodePoint(0x1F940), fromCodePoint(0x1F33A),
            fromCodePoint(0x1F33B), fromCodePoint(0x1F33C), fromCodePoint(0x1F337), fromCodePoint(0x1F331), fromCodePoint(0x1FAB4), fromCodePoint(0x1F332), fromCodePoint(0x1F333),
            fromCodePoint(0x1F334), fromCodePoint(0x1F335), fromCodePoint(0x1F33E), fromCodePoint(0x1F33F), fromCodePoint(0x1F340), fromCodePoint(0x1F341), fromCodePoint(0x1F342),
            fromCodePoint(0x1F343), fromCodePoint(0x1F344), fromCodePoint(0x1F347), fromCodePoint(0x1F348), fromCodePoint(0x1F349), fromCodePoint(0x1F34A), fromCodePoint(0x1F34B), fromCodePoint(0x1F34C),
            fromCodePoint(0x1F34D), fromCodePoint(0x1F96D), fromCodePoint(0x1F34E), fromCodePoint(0x1F34F), fromCodePoint(0x1F350), fromCodePoint(0x1F351), fromCodePoint(0x1F352),
            fromCodePoint(0x1F353), fromCodePoint(0x1FAD0), fromCodePoint(0x1F95D), fromCodePoint(0x1F345), fromCodePoint(0x1FAD2), fromCodePoint(0x1F965), fromCodePoint(0x1F951),
            fromCodePoint(0x1F346), fromCodePoint(0x1F954), fromCodePoint(0x1F955), fromCodePoint(0x1F33D), fromCodePoint(0x1F336), fromCodePoint(0x1FAD1), fromCodePoint(0x1F952),
            fromCodePoint(0x1F96C), fromCodePoint(0x1F966), fromCodePoint(0x1F9C4), fromCodePoint(0x1F9C5), fromCodePoint(0x1F95C), fromCodePoint(0x1F330), fromCodePoint(0x1F344)};

    /** A larger set of emojis that also includes more recent ones. */
    public static final EmojiString[] emojisVariant = {fromCodePoint(0x1F435), fromCodePoint(0x1F412), fromCodePoint(0x1F98D), fromCodePoint(0x1F9A7), fromCodePoint(0x1F436), fromCodePoint(0x1F415), fromCodePoint(0x1F9AE),
            fromCodePoint(0x1F429), fromCodePoint(0x1F43A), fromCodePoint(0x1F98A), fromCodePoint(0x1F99D), fromCodePoint(0x1F431), fromCodePoint(0x1F408), fromCodePoint(0x1F981),
            fromCodePoint(0x1F42F), fromCodePoint(0x1F405), fromCodePoint(0x1F406), fromCodePoint(0x1F434), fromCodePoint(0x1FACE), fromCodePoint(0x1FACF), fromCodePoint(0x1F40E),
            fromCodePoint(0x1F984), fromCodePoint(0x1F993), fromCodePoint(0x1F98C), fromCodePoint(0x1F9AC), fromCodePoint(0x1F42E), fromCodePoint(0x1F402), fromCodePoint(0x1F403), fromCodePoint(0x1F404),
            fromCodePoint(0x1F437), fromCodePoint(0x1F416), fromCodePoint(0x1F417), fromCodePoint(0x1F43D), fromCodePoint(0x1F40F), fromCodePoint(0x1F411), fromCodePoint(0x1F410),
            fromCodePoint(0x1F42A), fromCodePoint(0x1F42B), fromCodePoint(0x1F999), fromCodePoint(0x1F992), fromCodePoint(0x1F418), fromCodePoint(0x1F9A3), fromCodePoint(0x1F98F), fromCodePoint(0x1F99B),
            fromCodePoint(0x1F42D), fromCodePoint(0x1F401), fromCodePoint(0x1F400), fromCodePoint(0x1F439), fromCodePoint(0x1F430), fromCodePoint(0x1F407), fromCodePoint(0x1F43F),
            fromCodePoint(0x1F9AB), fromCodePoint(0x1F994), fromCodePoint(0x1F987), fromCodePoint(0x1F43B), fromCodePoint(0x1F428), fromCodePoint(0x1F43C), fromCodePoint(0x1F9A5), fromCodePoint(0x1F9A6),
            fromCodePoint(0x1F9A8), fromCodePoint(0x1F998), fromCodePoint(0x1F9A1), fromCodePoint(0x1F43E), fromCodePoint(0x1F983), fromCodePoint(0x1F414), fromCodePoint(0x1F413),
            fromCodePoint(0x1F423), fromCodePoint(0x1F424), fromCodePoint(0x1F425), fromCodePoint(0x1F426), fromCodePoint(0x1F427), fromCodePoint(0x1F54A), fromCodePoint(0x1F985),
            fromCodePoint(0x1F986), fromCodePoint(0x1F9A2), fromCodePoint(0x1F989), fromCodePoint(0x1F9A4), fromCodePoint(0x1FAB6), fromCodePoint(0x1F9A9), fromCodePoint(0x1F99A), fromCodePoint(0x1F99C),
            fromCodePoint(0x1FABD), fromCodePoint(0x1FABF), fromCodePoint(0x1F438), fromCodePoint(0x1F40A), fromCodePoint(0x1F422), fromCodePoint(0x1F98E), fromCodePoint(0x1F40D),
            fromCodePoint(0x1F432), fromCodePoint(0x1F409), fromCodePoint(0x1F995), fromCodePoint(0x1F996), fromCodePoint(0x1F433), fromCodePoint(0x1F40B), fromCodePoint(0x1F42C), fromCodePoint(0x1F9AD),
            fromCodePoint(0x1F41F), fromCodePoint(0x1F420), fromCodePoint(0x1F421), fromCodePoint(0x1F988), fromCodePoint(0x1F419), fromCodePoint(0x1F41A), fromCodePoint(0x1FAB8), fromCodePoint(0x1FABC),
            fromCodePoint(0x1F40C), fromCodePoint(0x1F98B), fromCodePoint(0x1F41B), fromCodePoint(0x1F41C), fromCodePoint(0x1F41D), fromCodePoint(0x1FAB2), fromCodePoint(0x1F41E),
            fromCodePoint(0x1F997), fromCodePoint(0x1FAB3), fromCodePoint(0x1F577), fromCodePoint(0x1F578), fromCodePoint(0x1F982), fromCodePoint(0x1F99F), fromCodePoint(0x1FAB0), fromCodePoint(0x1FAB1),
            fromCodePoint(0x1F9A0), fromCodePoint(0x1F490), fromCodePoint(0x1F338), fromCodePoint(0x1F4AE), fromCodePoint(0x1FAB7), fromCodePoint(0x1F3F5), fromCodePoint(0x1F339),
            fromCodePoint(0x1F940), fromCodePoint(0x1F33A), fromCodePoint(0x1F33B), fromCodePoint(0x1F33C), fromCodePoint(0x1F337), fromCodePoint(0x1FABB),
            fromCodePoint(0x1F331), fromCodePoint(0x1FAB4), fromCodePoint(0x1F332), fromCodePoint(0x1F333), fromCodePoint(0x1F334), fromCodePoint(0x1F335), fromCodePoint(0x1F33E),
            fromCodePoint(0x1F33F), fromCodePoint(0x1F340), fromCodePoint(0x1F341), fromCodePoint(0x1F342), fromCodePoint(0x1F343), fromCodePoint(0x1FAB9), fromCodePoint(0x1FABA),
            fromCodePoint(0x1F344), fromCodePoint(0x1F347), fromCodePoint(0x1F348), fromCodePoint(0x1F349), fromCodePoint(0x1F34A), fromCodePoint(0x1F34B),
            fromCodePoint(0x1F34C), fromCodePoint(0x1F34D), fromCodePoint(0x1F96D), fromCodePoint(0x1F34E), fromCodePoint(0x1F34F), fromCodePoint(0x1F350), fromCodePoint(0x1F351), fromCodePoint(0x1F352),
            fromCodePoint(0x1F353), fromCodePoint(0x1FAD0), fromCodePoint(0x1F95D), fromCodePoint(0x1F345), fromCodePoint(0x1FAD2), fromCodePoint(0x1F965), fromCodePoint(0x1F951),
            fromCodePoint(0x1F346), fromCodePoint(0x1F954), fromCodePoint(0x1F955), fromCodePoint(0x1F33D), fromCodePoint(0x1F336), fromCodePoint(0x1FAD1), fromCodePoint(0x1F952),
            fromCodePoint(0x1F96C), fromCodePoint(0x1F966), fromCodePoint(0x1F9C4), fromCodePoint(0x1F9C5), fromCodePoint(0x1F95C), fromCodePoint(0x1FAD8),
            fromCodePoint(0x1F330), fromCodePoint(0x1FADA), fromCodePoint(0x1FADB), fromCodePoint(0x1F344)};
}
