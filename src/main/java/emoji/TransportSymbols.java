package emoji;

import static emoji.EmojiString.fromCodePoint;

/**
 * Holds two versions of one transport list; the second keeps the first's order and adds newer
 * entries.
 */
public final class TransportSymbols {

    /**
     * The older list, with 33 entries. Each one reappears in transportEmojis in the same relative
     * order.
     */
    public static final EmojiString[] legacyTransportEmojis = {
        fromCodePoint(0x1F6FA), // auto rickshaw
        fromCodePoint(0x1F6B2), // bicycle
        fromCodePoint(0x1F6F4), // kick scooter
        fromCodePoint(0x1F6F9), // skateboard
        fromCodePoint(0x1F6FC), // roller skate
        fromCodePoint(0x1F68F), // bus stop
        fromCodePoint(0x1F6E3), // motorway
        fromCodePoint(0x1F6E4), // railway track
        fromCodePoint(0x1F6E2), // oil drum
        fromCodePoint(0x1F6A8), // police car light
        fromCodePoint(0x1F6A5), // horizontal traffic light
        fromCodePoint(0x1F6A6), // vertical traffic light
        fromCodePoint(0x1F6D1), // stop sign
        fromCodePoint(0x1F6A7), // construction
        fromCodePoint(0x1F6F6), // canoe
        fromCodePoint(0x1F6A4), // speedboat
        fromCodePoint(0x1F6F3), // passenger ship
        fromCodePoint(0x1F6E5), // motor boat
        fromCodePoint(0x1F6A2), // ship
        fromCodePoint(0x1F6E9), // small airplane
        fromCodePoint(0x1F6EB), // airplane departure
        fromCodePoint(0x1F6EC), // airplane arrival
        fromCodePoint(0x1FA82), // parachute
        fromCodePoint(0x1F4BA), // seat
        fromCodePoint(0x1F681), // helicopter
        fromCodePoint(0x1F69F), // suspension railway
        fromCodePoint(0x1F6A0), // mountain cableway
        fromCodePoint(0x1F6A1), // aerial tramway
        fromCodePoint(0x1F6F0), // satellite
        fromCodePoint(0x1F680), // rocket
        fromCodePoint(0x1F6F8), // flying saucer
        fromCodePoint(0x1F6CE), // bellhop bell
        fromCodePoint(0x1F9F3)  // luggage
    };

    /**
     * legacyTransportEmojis plus wheel after oil drum and ring buoy after construction, giving 35
     * entries. Positions diverge from index 9. Police car light is index 9 in the legacy list but
     * 10 here, and canoe moves from 14 to 16. An index into one list therefore does not pick the
     * same symbol in the other.
     */
    public static final EmojiString[] transportEmojis = {
        fromCodePoint(0x1F6FA), // auto rickshaw
        fromCodePoint(0x1F6B2), // bicycle
        fromCodePoint(0x1F6F4), // kick scooter
        fromCodePoint(0x1F6F9), // skateboard
        fromCodePoint(0x1F6FC), // roller skate
        fromCodePoint(0x1F68F), // bus stop
        fromCodePoint(0x1F6E3), // motorway
        fromCodePoint(0x1F6E4), // railway track
        fromCodePoint(0x1F6E2), // oil drum
        fromCodePoint(0x1F6DE), // wheel
        fromCodePoint(0x1F6A8), // police car light
        fromCodePoint(0x1F6A5), // horizontal traffic light
        fromCodePoint(0x1F6A6), // vertical traffic light
        fromCodePoint(0x1F6D1), // stop sign
        fromCodePoint(0x1F6A7), // construction
        fromCodePoint(0x1F6DF), // ring buoy
        fromCodePoint(0x1F6F6), // canoe
        fromCodePoint(0x1F6A4), // speedboat
        fromCodePoint(0x1F6F3), // passenger ship
        fromCodePoint(0x1F6E5), // motor boat
        fromCodePoint(0x1F6A2), // ship
        fromCodePoint(0x1F6E9), // small airplane
        fromCodePoint(0x1F6EB), // airplane departure
        fromCodePoint(0x1F6EC), // airplane arrival
        fromCodePoint(0x1FA82), // parachute
        fromCodePoint(0x1F4BA), // seat
        fromCodePoint(0x1F681), // helicopter
        fromCodePoint(0x1F69F), // suspension railway
        fromCodePoint(0x1F6A0), // mountain cableway
        fromCodePoint(0x1F6A1), // aerial tramway
        fromCodePoint(0x1F6F0), // satellite
        fromCodePoint(0x1F680), // rocket
        fromCodePoint(0x1F6F8), // flying saucer
        fromCodePoint(0x1F6CE), // bellhop bell
        fromCodePoint(0x1F9F3)  // luggage
    };
}
