package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

/**
 * Reads at least eight comma-separated fields in this order: showLimit, countdownMillis, earnLimit,
 * threshold, gap, chance, category, target. Spaces are removed everywhere and fields past the
 * eighth are ignored. For example, "3, 7, 2, 10, 0, 60, Foo, bar" gives gap 1 and category
 * "foo".
 */
public class ConfigParser {

    long showLimit, countdownMillis, earnLimit, threshold, gap, chance;
    String category, target;

    public ConfigParser(String data) {
        String[] dataList = data.split(",");

        // Fewer than eight fields, or a non-numeric value among the first six, leaves every number
        // 0 and both strings empty.
        if (dataList.length > 7) {
            if (isNumeric(dataList[0].replace(" ", "")) && isNumeric(dataList[1].replace(" ", "")) && isNumeric(dataList[2].replace(" ", "")) && isNumeric(dataList[3].replace(" ", "")) && isNumeric(dataList[4].replace(" ", "")) && isNumeric(dataList[5].replace(" ", ""))) {
                showLimit = Long.parseLong(dataList[0].replace(" ", ""));
                countdownMillis = Long.parseLong(dataList[1].replace(" ", ""));
                earnLimit = Long.parseLong(dataList[2].replace(" ", ""));
                threshold = Long.parseLong(dataList[3].replace(" ", ""));
                gap = Long.parseLong(dataList[4].replace(" ", ""));
                // gap is never below 1 after a successful parse.
                gap = gap < 1 ? 1 : gap;
                chance = Long.parseLong(dataList[5].replace(" ", ""));
                category = dataList[6].replace(" ", "").toLowerCase();
                target = dataList[7].replace(" ", "");

            } else {
                showLimit = 0;
                countdownMillis = 0;
                earnLimit = 0;
                threshold = 0;
                gap = 0;
                chance = 0;
                category = "";
                target = "";
            }

        } else {
            showLimit = 0;
            countdownMillis = 0;
            earnLimit = 0;
            threshold = 0;
            gap = 0;
            chance = 0;
            category = "";
            target = "";

        }
    }

    /**
     * Accepts whatever Long.parseLong accepts, including a leading sign. Values outside the long
     * range count as non-numeric.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
            return true;
        }
        catch (NumberFormatException exception) {
            return false;
        }
    }

}
