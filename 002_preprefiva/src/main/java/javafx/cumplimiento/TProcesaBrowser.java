package javafx.cumplimiento;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TProcesaBrowser {
    /**
     * Matches only double-quoted href values; tag and attribute names are case-insensitive.
     */
    private static final Pattern LIGA = Pattern.compile("<a\\s[^>]*href\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    // The report's link: the href of the page's first link, or null where there is none
    public static String analizaHTML(String html) {
        Matcher liga = LIGA.matcher(html);
        return liga.find() ? liga.group(1) : null;
    }
}
