/*
 * Unit tests for ToolkitSAT's static helpers: amount formatting, number parsing, filtering
 * characters, XML escaping, searching arrays, parsing and comparing dates, and mapping tax period
 * keys to period types, month bounds and the last period for a date. Each test only calls static
 * methods and compares their results, so no state is shared between tests. The date formats use
 * "dd", "mm" and "aaaa"/"aa" as day, month and year fields.
 */
package sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToolkitSATTest {

    @Test
    public void cantidades() {
        // getAmount inserts thousands separators, drops existing commas and leading zeros, and
        // keeps a minus sign: "000123" becomes "123", and "-2500" becomes "-2,500". Empty input
        // stays empty.
        assertEquals("1,234,567", ToolkitSAT.getAmount("1234567"));
        assertEquals("1,234", ToolkitSAT.getAmount("1,234"));
        assertEquals("123", ToolkitSAT.getAmount("000123"));
        assertEquals("0", ToolkitSAT.getAmount("0"));
        assertEquals("-2,500", ToolkitSAT.getAmount("-2500"));
        assertEquals("", ToolkitSAT.getAmount(""));
        assertEquals(-5, ToolkitSAT.getLongValue("-5"));
        // getLongValue returns 0 instead of throwing, both for empty text and for text that is not
        // a number.
        assertEquals(0, ToolkitSAT.getLongValue(""));
        assertEquals(0, ToolkitSAT.getLongValue("12a"));
        assertEquals("1234", ToolkitSAT.removeSpecifiedCharacters("1,2,34", ','));
        // Keeps only characters from the given set, in their original order, so the letters are
        // removed and the digits and '/' stay.
        assertEquals("12/2026", ToolkitSAT.removeStrangeCharacters("1a2/20x26", "0123456789/".toCharArray()));
        // The five XML special characters are each replaced by their entity.
        assertEquals("a&amp;b&lt;c&gt;&quot;&apos;", ToolkitSAT.getXMLFormat("a&b<c>\"'"));
    }

    @Test
    public void cadenasYArreglos() {
        String[] valores = {"PF", "PM"};
        // getStringIndex returns the position of a match and -1 when there is none.
        assertEquals(1, ToolkitSAT.getStringIndex("PM", valores));
        assertEquals(-1, ToolkitSAT.getStringIndex("AP", valores));
        assertFalse(ToolkitSAT.isStringAccept((String) null, valores));
        assertFalse(ToolkitSAT.isStringAccept("12a", ToolkitSAT.NUMERIC));
        assertFalse(ToolkitSAT.isCharacterAccept('1', null));
        assertTrue(ToolkitSAT.containsNullValues(new String[] {"PF", null}));
        // A null array counts as containing null values.
        assertTrue(ToolkitSAT.containsNullValues(null));
        assertFalse(ToolkitSAT.containsNullValues(valores));
    }

    @Test
    public void fechas() {
        String[][] correctas = {{"24/12/2026", "dd/mm/aaaa"}, {"12/2026", "mm/aaaa"}, {"2026/12", "aaaa/mm"},
            {"2026/12/24", "aaaa/mm/dd"}, {"202612", "aaaamm"}, {"20261224", "aaaammdd"}, {"000229", "aammdd"}};
        for (String[] fecha : correctas) {
            assertTrue(fecha[1], ToolkitSAT.isDateAccept(fecha[0], fecha[1]));
        }
        assertFalse(ToolkitSAT.isDateAccept("31/02/2026", "dd/mm/aaaa"));
        // Rejected, in order: a day the month does not have, a one-digit day where "dd" needs two,
        // a separator that differs from the format's, a '+' in a numeric field, a '.' separator,
        // and null.
        assertFalse(ToolkitSAT.isDateAccept("1/12/2026", "dd/mm/aaaa"));
        assertFalse(ToolkitSAT.isDateAccept("24-12-2026", "dd/mm/aaaa"));
        assertFalse(ToolkitSAT.isDateAccept("2026+1", "aaaamm"));
        assertFalse(ToolkitSAT.isDateAccept("24.12.2026", "dd.mm.aaaa"));
        assertFalse(ToolkitSAT.isDateAccept(null, "aaaamm"));

        assertEquals("20261224", ToolkitSAT.getStringDate(ToolkitSAT.getCalendar("24/12/2026", "dd/mm/aaaa"), "aaaammdd"));
        // Parsing a month-only format fixes the day at 1, so reformatting with "dd" gives "01".
        assertEquals("01/12/2026", ToolkitSAT.getStringDate(ToolkitSAT.getCalendar("12/2026", "mm/aaaa"), "dd/mm/aaaa"));
        assertNull(ToolkitSAT.getStringDate(null, "dd/mm/aaaa"));
        assertEquals("24 de diciembre de 2026", ToolkitSAT.getDateTextualFormat("2026/12/24", "aaaa/mm/dd"));
        assertEquals("diciembre de 2026", ToolkitSAT.getDateTextualFormat("12/2026", "mm/aaaa"));

        // isDateAfter is true when the first date is the same as or later than the second; the
        // same month counts as after.
        assertTrue(ToolkitSAT.isDateAfter("12/2026", "mm/aaaa", "12/2026"));
        assertFalse(ToolkitSAT.isDateAfter("11/2026", "mm/aaaa", "12/2026"));
        // isDateBefore is true for an earlier month and false for a later one, even one in the
        // following year.
        assertTrue(ToolkitSAT.isDateBefore("11/2026", "mm/aaaa", "12/2026"));
        assertFalse(ToolkitSAT.isDateBefore("01/2027", "mm/aaaa", "12/2026"));
        // Range checks include the minimum; one day before it, or one day past the maximum, is
        // rejected.
        assertTrue(ToolkitSAT.isDateAccept("01/03/2002", "dd/mm/aaaa", "01/03/2002", "10/12/2026"));
        assertFalse(ToolkitSAT.isDateAccept("28/02/2002", "dd/mm/aaaa", "01/03/2002", "10/12/2026"));
        assertFalse(ToolkitSAT.isDateAccept("11/12/2026", "dd/mm/aaaa", "01/03/2002", "10/12/2026"));
    }

    @Test
    public void periodos() {
        // The index 4 bimonthly key maps to the fifth two-month pair.
        assertEquals("Septiembre-Octubre", ToolkitSAT.getPeriodItem(ToolkitSAT.BIMONTHLY_PERIOD_KEYS[4]));
        assertEquals("6", ToolkitSAT.getPeriodTypeKey(ToolkitSAT.SEMESTRAL_B_PERIOD_KEYS[0]));
        assertEquals("", ToolkitSAT.getPeriodItem("999"));
        // The minimum month of the index 2 quarterly key is 07, and the maximum month of the index
        // 1 four-month key is 08.
        assertEquals("07/2026", ToolkitSAT.getMinimumStringDate(ToolkitSAT.QUARTERLY_PERIOD_KEYS[2], "2026"));
        assertEquals("08/2026", ToolkitSAT.getMaximumStringDate(ToolkitSAT.CUATRIMESTRAL_PERIOD_KEYS[1], "2026"));
        assertEquals("12/2026", ToolkitSAT.getMaximumStringDate(ToolkitSAT.YEAR_ADJUSTMENT_PERIOD_KEYS[0], "2026"));
        // The first SEMESTRAL_B period spans a year boundary: with the year argument given, its
        // minimum month 08 falls in the previous year and its maximum month 01 in the year given.
        assertEquals("08/2026", ToolkitSAT.getMinimumStringDate(ToolkitSAT.SEMESTRAL_B_PERIOD_KEYS[0], "2027"));
        assertEquals("01/2027", ToolkitSAT.getMaximumStringDate(ToolkitSAT.SEMESTRAL_B_PERIOD_KEYS[0], "2027"));
        assertEquals("11/2027", ToolkitSAT.getMaximumStringDate(ToolkitSAT.SEMESTRAL_B_PERIOD_KEYS[9], "2027"));
        // A year that is not numeric gives an empty result.
        assertEquals("", ToolkitSAT.getMinimumStringDate(ToolkitSAT.MONTHLY_PERIOD_KEYS[0], "20x6"));

        // getLastPeriodKey returns the latest period of a type that ends on or before the date.
        // Type "1" pairs with MONTHLY_PERIOD_KEYS, "3" with QUARTERLY_PERIOD_KEYS, "7" with
        // YEAR_ADJUSTMENT_PERIOD_KEYS and "6" with SEMESTRAL_B_PERIOD_KEYS.
        assertEquals(ToolkitSAT.MONTHLY_PERIOD_KEYS[11], ToolkitSAT.getLastPeriodKey("1", ToolkitSAT.getCalendar("10/12/2026", "dd/mm/aaaa")));
        assertEquals(ToolkitSAT.QUARTERLY_PERIOD_KEYS[1], ToolkitSAT.getLastPeriodKey("3", ToolkitSAT.getCalendar("30/06/2026", "dd/mm/aaaa")));
        assertEquals(ToolkitSAT.YEAR_ADJUSTMENT_PERIOD_KEYS[0], ToolkitSAT.getLastPeriodKey("7", ToolkitSAT.getCalendar("01/01/2026", "dd/mm/aaaa")));
        // For type "6", the last day of month 01 gives index 4, the last day of month 07 gives
        // index 9, and the first day of month 08 gives index 0.
        assertEquals(ToolkitSAT.SEMESTRAL_B_PERIOD_KEYS[4], ToolkitSAT.getLastPeriodKey("6", ToolkitSAT.getCalendar("31/01/2026", "dd/mm/aaaa")));
        assertEquals(ToolkitSAT.SEMESTRAL_B_PERIOD_KEYS[9], ToolkitSAT.getLastPeriodKey("6", ToolkitSAT.getCalendar("31/07/2026", "dd/mm/aaaa")));
        assertEquals(ToolkitSAT.SEMESTRAL_B_PERIOD_KEYS[0], ToolkitSAT.getLastPeriodKey("6", ToolkitSAT.getCalendar("01/08/2026", "dd/mm/aaaa")));
        // A type key with no matching period table gives an empty string.
        assertEquals("", ToolkitSAT.getLastPeriodKey("9", ToolkitSAT.getCalendar("01/08/2026", "dd/mm/aaaa")));
    }
}
