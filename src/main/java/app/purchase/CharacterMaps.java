/*
 * Holds four lookup tables, for Russian, Ukrainian, Arabic and Latin text, each mapping an int
 * code point to the char with that same code point, e.g. 1081 to 'й' and 97 to 'a'. A get
 * therefore works as a per-alphabet membership test: it returns a Character equal to the one asked
 * about when that alphabet lists it, and null otherwise. The four static blocks run in textual
 * order when the class is first initialized, so every field is filled before outside code reads
 * it. Besides letters, each table also takes digits and a few punctuation marks.
 */
package app.purchase;

import java.util.HashMap;

/**
 * Only static members are declared, so the tables are used through the fields without creating an
 * instance.
 */
public final class CharacterMaps {
    /**
     * These are raw HashMaps whose keys are Integers and whose values are Characters, as
     * autoboxing in the put calls makes them. Lookups must pass an int or Integer: a char argument
     * to get is boxed to Character, which never equals an Integer key, so get('a') returns null
     * even though get(97) returns 'a'. The fields are public, static and not final, and the maps
     * are mutable, so a put, remove or reassignment anywhere changes what every caller sees.
     */
    public static HashMap russianKeyMap, ukrainianKeyMap, arabicKeyMap, latinKeyMap;
    static {
        // The Russian table holds 33 letters, each as a lowercase and uppercase pair, plus four
        // punctuation marks and ten digits, 80 entries in all.
        russianKeyMap = new HashMap();
        // For а to я each lowercase key sits 32 above its uppercase partner, e.g. 1081 'й' and
        // 1049 'Й'. The pair ё 1105 and Ё 1025 breaks that rule, so case can't be found by
        // subtracting 32 for every letter here.
        russianKeyMap.put(1081, 'й');
        russianKeyMap.put(1049, 'Й');
        russianKeyMap.put(1094, 'ц');
        russianKeyMap.put(1062, 'Ц');
        russianKeyMap.put(1091, 'у');
        russianKeyMap.put(1059, 'У');
        russianKeyMap.put(1082, 'к');
        russianKeyMap.put(1050, 'К');
        russianKeyMap.put(1077, 'е');
        russianKeyMap.put(1045, 'Е');
        russianKeyMap.put(1085, 'н');
        russianKeyMap.put(1053, 'Н');
        russianKeyMap.put(1075, 'г');
        russianKeyMap.put(1043, 'Г');
        russianKeyMap.put(1096, 'ш');
        russianKeyMap.put(1064, 'Ш');
        russianKeyMap.put(1097, 'щ');
        russianKeyMap.put(1065, 'Щ');
        russianKeyMap.put(1079, 'з');
        russianKeyMap.put(1047, 'З');
        russianKeyMap.put(1093, 'х');
        russianKeyMap.put(1061, 'Х');
        russianKeyMap.put(1098, 'ъ');
        russianKeyMap.put(1066, 'Ъ');
        russianKeyMap.put(1092, 'ф');
        russianKeyMap.put(1060, 'Ф');
        russianKeyMap.put(1099, 'ы');
        russianKeyMap.put(1067, 'Ы');
        russianKeyMap.put(1074, 'в');
        russianKeyMap.put(1042, 'В');
        russianKeyMap.put(1072, 'а');
        russianKeyMap.put(1040, 'А');
        russianKeyMap.put(1087, 'п');
        russianKeyMap.put(1055, 'П');
        russianKeyMap.put(1088, 'р');
        russianKeyMap.put(1056, 'Р');
        russianKeyMap.put(1086, 'о');
        russianKeyMap.put(1054, 'О');
        russianKeyMap.put(1083, 'л');
        russianKeyMap.put(1051, 'Л');
        russianKeyMap.put(1076, 'д');
        russianKeyMap.put(1044, 'Д');
        russianKeyMap.put(1078, 'ж');
        russianKeyMap.put(1046, 'Ж');
        russianKeyMap.put(1101, 'э');
        russianKeyMap.put(1069, 'Э');
        russianKeyMap.put(1103, 'я');
        russianKeyMap.put(1071, 'Я');
        russianKeyMap.put(1095, 'ч');
        russianKeyMap.put(1063, 'Ч');
        russianKeyMap.put(1089, 'с');
        russianKeyMap.put(1057, 'С');
        russianKeyMap.put(1084, 'м');
        russianKeyMap.put(1052, 'М');
        russianKeyMap.put(1080, 'и');
        russianKeyMap.put(1048, 'И');
        russianKeyMap.put(1090, 'т');
        russianKeyMap.put(1058, 'Т');
        russianKeyMap.put(1100, 'ь');
        russianKeyMap.put(1068, 'Ь');
        russianKeyMap.put(1073, 'б');
        russianKeyMap.put(1041, 'Б');
        russianKeyMap.put(1102, 'ю');
        russianKeyMap.put(1070, 'Ю');
        russianKeyMap.put(1105, 'ё');
        russianKeyMap.put(1025, 'Ё');
        // These punctuation keys are their ASCII codes: ',' 44, '.' 46, '?' 63 and '@' 64.
        russianKeyMap.put(44, ',');
        russianKeyMap.put(46, '.');
        russianKeyMap.put(63, '?');
        russianKeyMap.put(64, '@');
        // Digits '0' to '9' sit at keys 48 to 57, so key 48 + n yields digit n; e.g. 53 gives '5'.
        russianKeyMap.put(48, '0');
        russianKeyMap.put(49, '1');
        russianKeyMap.put(50, '2');
        russianKeyMap.put(51, '3');
        russianKeyMap.put(52, '4');
        russianKeyMap.put(53, '5');
        russianKeyMap.put(54, '6');
        russianKeyMap.put(55, '7');
        russianKeyMap.put(56, '8');
        russianKeyMap.put(57, '9');
    }
    static {
        // The Ukrainian table has the same shape and size as the Russian one, 80 entries, and
        // shares 29 letters with it. It lacks ъ, ы, э and ё and has ї, і, є and ґ instead, so
        // get(1099) returns null here but 'ы' from russianKeyMap.
        ukrainianKeyMap = new HashMap();
        ukrainianKeyMap.put(1081, 'й');
        ukrainianKeyMap.put(1049, 'Й');
        ukrainianKeyMap.put(1094, 'ц');
        ukrainianKeyMap.put(1062, 'Ц');
        ukrainianKeyMap.put(1091, 'у');
        ukrainianKeyMap.put(1059, 'У');
        ukrainianKeyMap.put(1082, 'к');
        ukrainianKeyMap.put(1050, 'К');
        ukrainianKeyMap.put(1077, 'е');
        ukrainianKeyMap.put(1045, 'Е');
        ukrainianKeyMap.put(1085, 'н');
        ukrainianKeyMap.put(1053, 'Н');
        ukrainianKeyMap.put(1075, 'г');
        ukrainianKeyMap.put(1043, 'Г');
        ukrainianKeyMap.put(1096, 'ш');
        ukrainianKeyMap.put(1064, 'Ш');
        ukrainianKeyMap.put(1097, 'щ');
        ukrainianKeyMap.put(1065, 'Щ');
        ukrainianKeyMap.put(1079, 'з');
        ukrainianKeyMap.put(1047, 'З');
        ukrainianKeyMap.put(1093, 'х');
        ukrainianKeyMap.put(1061, 'Х');
        // ї 1111 and Ї 1031 lie outside the а to я block, so this pair differs by 80 rather than
        // 32; і and є below follow the same 80 gap.
        ukrainianKeyMap.put(1111, 'ї');
        ukrainianKeyMap.put(1031, 'Ї');
        ukrainianKeyMap.put(1092, 'ф');
        ukrainianKeyMap.put(1060, 'Ф');
        ukrainianKeyMap.put(1110, 'і');
        ukrainianKeyMap.put(1030, 'І');
        ukrainianKeyMap.put(1074, 'в');
        ukrainianKeyMap.put(1042, 'В');
        ukrainianKeyMap.put(1072, 'а');
        ukrainianKeyMap.put(1040, 'А');
        ukrainianKeyMap.put(1087, 'п');
        ukrainianKeyMap.put(1055, 'П');
        ukrainianKeyMap.put(1088, 'р');
        ukrainianKeyMap.put(1056, 'Р');
        ukrainianKeyMap.put(1086, 'о');
        ukrainianKeyMap.put(1054, 'О');
        ukrainianKeyMap.put(1083, 'л');
        ukrainianKeyMap.put(1051, 'Л');
        ukrainianKeyMap.put(1076, 'д');
        ukrainianKeyMap.put(1044, 'Д');
        ukrainianKeyMap.put(1078, 'ж');
        ukrainianKeyMap.put(1046, 'Ж');
        ukrainianKeyMap.put(1108, 'є');
        ukrainianKeyMap.put(1028, 'Є');
        // ґ and Ґ are adjacent code points, 1169 and 1168, with lowercase one above uppercase.
        ukrainianKeyMap.put(1169, 'ґ');
        ukrainianKeyMap.put(1168, 'Ґ');
        ukrainianKeyMap.put(1103, 'я');
        ukrainianKeyMap.put(1071, 'Я');
        ukrainianKeyMap.put(1095, 'ч');
        ukrainianKeyMap.put(1063, 'Ч');
        ukrainianKeyMap.put(1089, 'с');
        ukrainianKeyMap.put(1057, 'С');
        ukrainianKeyMap.put(1084, 'м');
        ukrainianKeyMap.put(1052, 'М');
        ukrainianKeyMap.put(1080, 'и');
        ukrainianKeyMap.put(1048, 'И');
        ukrainianKeyMap.put(1090, 'т');
        ukrainianKeyMap.put(1058, 'Т');
        ukrainianKeyMap.put(1100, 'ь');
        ukrainianKeyMap.put(1068, 'Ь');
        ukrainianKeyMap.put(1073, 'б');
        ukrainianKeyMap.put(1041, 'Б');
        ukrainianKeyMap.put(1102, 'ю');
        ukrainianKeyMap.put(1070, 'Ю');
        ukrainianKeyMap.put(44, ',');
        ukrainianKeyMap.put(46, '.');
        ukrainianKeyMap.put(63, '?');
        ukrainianKeyMap.put(64, '@');
        ukrainianKeyMap.put(48, '0');
        ukrainianKeyMap.put(49, '1');
        ukrainianKeyMap.put(50, '2');
        ukrainianKeyMap.put(51, '3');
        ukrainianKeyMap.put(52, '4');
        ukrainianKeyMap.put(53, '5');
        ukrainianKeyMap.put(54, '6');
        ukrainianKeyMap.put(55, '7');
        ukrainianKeyMap.put(56, '8');
        ukrainianKeyMap.put(57, '9');
    }
    static {
        // The Arabic table lists 32 letters singly, with no case pairs, then ',', '.', '?' and ten
        // digits, 45 entries. Unlike the other three tables it has no '@' key, so get(64) returns
        // null here.
        arabicKeyMap = new HashMap();
        // Every letter key lies between 1569 and 1610, e.g. 1590 'ض' and 1576 'ب'. The order of
        // the puts has no effect on lookups, since HashMap keeps no order.
        arabicKeyMap.put(1590, 'ض');
        arabicKeyMap.put(1589, 'ص');
        arabicKeyMap.put(1579, 'ث');
        arabicKeyMap.put(1602, 'ق');
        arabicKeyMap.put(1601, 'ف');
        arabicKeyMap.put(1594, 'غ');
        arabicKeyMap.put(1593, 'ع');
        arabicKeyMap.put(1607, 'ه');
        arabicKeyMap.put(1582, 'خ');
        arabicKeyMap.put(1581, 'ح');
        arabicKeyMap.put(1580, 'ج');
        arabicKeyMap.put(1588, 'ش');
        arabicKeyMap.put(1587, 'س');
        arabicKeyMap.put(1610, 'ي');
        arabicKeyMap.put(1576, 'ب');
        arabicKeyMap.put(1604, 'ل');
        arabicKeyMap.put(1575, 'ا');
        arabicKeyMap.put(1578, 'ت');
        arabicKeyMap.put(1606, 'ن');
        arabicKeyMap.put(1605, 'م');
        arabicKeyMap.put(1603, 'ك');
        arabicKeyMap.put(1591, 'ط');
        arabicKeyMap.put(1584, 'ذ');
        arabicKeyMap.put(1569, 'ء');
        arabicKeyMap.put(1572, 'ؤ');
        arabicKeyMap.put(1585, 'ر');
        arabicKeyMap.put(1609, 'ى');
        arabicKeyMap.put(1577, 'ة');
        arabicKeyMap.put(1608, 'و');
        arabicKeyMap.put(1586, 'ز');
        arabicKeyMap.put(1592, 'ظ');
        arabicKeyMap.put(1583, 'د');
        // Punctuation and digits here are ASCII codes, the same as in the other tables, so
        // Arabic-script punctuation and Arabic-Indic digit code points are not listed and get
        // returns null for them.
        arabicKeyMap.put(44, ',');
        arabicKeyMap.put(46, '.');
        arabicKeyMap.put(63, '?');
        arabicKeyMap.put(48, '0');
        arabicKeyMap.put(49, '1');
        arabicKeyMap.put(50, '2');
        arabicKeyMap.put(51, '3');
        arabicKeyMap.put(52, '4');
        arabicKeyMap.put(53, '5');
        arabicKeyMap.put(54, '6');
        arabicKeyMap.put(55, '7');
        arabicKeyMap.put(56, '8');
        arabicKeyMap.put(57, '9');
    }
    static {
        // The Latin table holds ASCII a to z and A to Z, then accented letters with code points
        // from 192 to 382, then punctuation including the apostrophe, then digits.
        latinKeyMap = new HashMap();
        // In ASCII each lowercase key is its uppercase key plus 32, e.g. 97 'a' and 65 'A'.
        latinKeyMap.put(97, 'a');
        latinKeyMap.put(65, 'A');
        latinKeyMap.put(98, 'b');
        latinKeyMap.put(66, 'B');
        latinKeyMap.put(99, 'c');
        latinKeyMap.put(67, 'C');
        latinKeyMap.put(100, 'd');
        latinKeyMap.put(68, 'D');
        latinKeyMap.put(101, 'e');
        latinKeyMap.put(69, 'E');
        latinKeyMap.put(102, 'f');
        latinKeyMap.put(70, 'F');
        latinKeyMap.put(103, 'g');
        latinKeyMap.put(71, 'G');
        latinKeyMap.put(104, 'h');
        latinKeyMap.put(72, 'H');
        latinKeyMap.put(105, 'i');
        latinKeyMap.put(73, 'I');
        latinKeyMap.put(106, 'j');
        latinKeyMap.put(74, 'J');
        latinKeyMap.put(107, 'k');
        latinKeyMap.put(75, 'K');
        latinKeyMap.put(108, 'l');
        latinKeyMap.put(76, 'L');
        latinKeyMap.put(109, 'm');
        latinKeyMap.put(77, 'M');
        latinKeyMap.put(110, 'n');
        latinKeyMap.put(78, 'N');
        latinKeyMap.put(111, 'o');
        latinKeyMap.put(79, 'O');
        latinKeyMap.put(112, 'p');
        latinKeyMap.put(80, 'P');
        latinKeyMap.put(113, 'q');
        latinKeyMap.put(81, 'Q');
        latinKeyMap.put(114, 'r');
        latinKeyMap.put(82, 'R');
        latinKeyMap.put(115, 's');
        latinKeyMap.put(83, 'S');
        latinKeyMap.put(116, 't');
        latinKeyMap.put(84, 'T');
        latinKeyMap.put(117, 'u');
        latinKeyMap.put(85, 'U');
        latinKeyMap.put(118, 'v');
        latinKeyMap.put(86, 'V');
        latinKeyMap.put(119, 'w');
        latinKeyMap.put(87, 'W');
        latinKeyMap.put(120, 'x');
        latinKeyMap.put(88, 'X');
        latinKeyMap.put(121, 'y');
        latinKeyMap.put(89, 'Y');
        latinKeyMap.put(122, 'z');
        latinKeyMap.put(90, 'Z');
        // Accented pairs between 192 and 255 also differ by 32, e.g. 233 'é' and 201 'É', while
        // pairs at 256 and above differ by one, e.g. 283 'ě' and 282 'Ě'.
        latinKeyMap.put(233, 'é');
        latinKeyMap.put(201, 'É');
        latinKeyMap.put(235, 'ë');
        latinKeyMap.put(203, 'Ë');
        latinKeyMap.put(232, 'è');
        latinKeyMap.put(200, 'È');
        latinKeyMap.put(234, 'ê');
        latinKeyMap.put(202, 'Ê');
        latinKeyMap.put(283, 'ě');
        latinKeyMap.put(282, 'Ě');
        latinKeyMap.put(281, 'ę');
        latinKeyMap.put(280, 'Ę');
        latinKeyMap.put(345, 'ř');
        latinKeyMap.put(344, 'Ř');
        latinKeyMap.put(357, 'ť');
        latinKeyMap.put(356, 'Ť');
        latinKeyMap.put(253, 'ý');
        latinKeyMap.put(221, 'Ý');
        // ÿ at 255 is listed without an uppercase partner, as is ß at 223 further down, so a
        // lookup of either capital's code point returns null.
        latinKeyMap.put(255, 'ÿ');
        latinKeyMap.put(251, 'û');
        latinKeyMap.put(219, 'Û');
        latinKeyMap.put(252, 'ü');
        latinKeyMap.put(220, 'Ü');
        latinKeyMap.put(369, 'ű');
        latinKeyMap.put(368, 'Ű');
        latinKeyMap.put(250, 'ú');
        latinKeyMap.put(218, 'Ú');
        latinKeyMap.put(367, 'ů');
        latinKeyMap.put(366, 'Ů');
        latinKeyMap.put(237, 'í');
        latinKeyMap.put(205, 'Í');
        latinKeyMap.put(239, 'ï');
        latinKeyMap.put(207, 'Ï');
        latinKeyMap.put(243, 'ó');
        latinKeyMap.put(211, 'Ó');
        latinKeyMap.put(246, 'ö');
        latinKeyMap.put(214, 'Ö');
        latinKeyMap.put(244, 'ô');
        latinKeyMap.put(212, 'Ô');
        latinKeyMap.put(245, 'õ');
        latinKeyMap.put(213, 'Õ');
        latinKeyMap.put(337, 'ő');
        latinKeyMap.put(336, 'Ő');
        latinKeyMap.put(248, 'ø');
        latinKeyMap.put(216, 'Ø');
        latinKeyMap.put(225, 'á');
        latinKeyMap.put(193, 'Á');
        latinKeyMap.put(228, 'ä');
        latinKeyMap.put(196, 'Ä');
        latinKeyMap.put(226, 'â');
        latinKeyMap.put(194, 'Â');
        latinKeyMap.put(224, 'à');
        latinKeyMap.put(192, 'À');
        latinKeyMap.put(229, 'å');
        latinKeyMap.put(197, 'Å');
        latinKeyMap.put(227, 'ã');
        latinKeyMap.put(195, 'Ã');
        latinKeyMap.put(261, 'ą');
        latinKeyMap.put(260, 'Ą');
        latinKeyMap.put(230, 'æ');
        latinKeyMap.put(198, 'Æ');
        latinKeyMap.put(353, 'š');
        latinKeyMap.put(352, 'Š');
        latinKeyMap.put(347, 'ś');
        latinKeyMap.put(346, 'Ś');
        latinKeyMap.put(271, 'ď');
        latinKeyMap.put(270, 'Ď');
        latinKeyMap.put(382, 'ž');
        latinKeyMap.put(381, 'Ž');
        latinKeyMap.put(231, 'ç');
        latinKeyMap.put(199, 'Ç');
        latinKeyMap.put(269, 'č');
        latinKeyMap.put(268, 'Č');
        latinKeyMap.put(263, 'ć');
        latinKeyMap.put(262, 'Ć');
        latinKeyMap.put(241, 'ñ');
        latinKeyMap.put(209, 'Ñ');
        latinKeyMap.put(328, 'ň');
        latinKeyMap.put(327, 'Ň');
        latinKeyMap.put(324, 'ń');
        latinKeyMap.put(323, 'Ń');
        latinKeyMap.put(322, 'ł');
        latinKeyMap.put(321, 'Ł');
        latinKeyMap.put(378, 'ź');
        latinKeyMap.put(377, 'Ź');
        // These two puts repeat the pair just above; put on an existing key replaces the value
        // with the same char, so the map's size and contents stay as they were.
        latinKeyMap.put(378, 'ź');
        latinKeyMap.put(377, 'Ź');
        latinKeyMap.put(287, 'ğ');
        latinKeyMap.put(286, 'Ğ');
        latinKeyMap.put(305, 'ı');
        latinKeyMap.put(304, 'İ');
        latinKeyMap.put(351, 'ş');
        latinKeyMap.put(350, 'Ş');
        latinKeyMap.put(223, 'ß');
        latinKeyMap.put(249, 'ù');
        latinKeyMap.put(217, 'Ù');
        latinKeyMap.put(238, 'î');
        latinKeyMap.put(206, 'Î');
        latinKeyMap.put(236, 'ì');
        latinKeyMap.put(204, 'Ì');
        latinKeyMap.put(242, 'ò');
        latinKeyMap.put(210, 'Ò');
        latinKeyMap.put(339, 'œ');
        latinKeyMap.put(338, 'Œ');
        latinKeyMap.put(380, 'ż');
        latinKeyMap.put(379, 'Ż');
        // Same punctuation as the Russian and Ukrainian tables, plus the apostrophe at 39, which
        // no other table of the four accepts.
        latinKeyMap.put(44, ',');
        latinKeyMap.put(46, '.');
        latinKeyMap.put(63, '?');
        latinKeyMap.put(64, '@');
        latinKeyMap.put(39, '\'');
        latinKeyMap.put(48, '0');
        latinKeyMap.put(49, '1');
        latinKeyMap.put(50, '2');
        latinKeyMap.put(51, '3');
        latinKeyMap.put(52, '4');
        latinKeyMap.put(53, '5');
        latinKeyMap.put(54, '6');
        latinKeyMap.put(55, '7');
        latinKeyMap.put(56, '8');
        latinKeyMap.put(57, '9');
    }
}
