package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

/**
 * Reads at least eight comma-separated fields in this order: pocketLimit, republicId, amenLimit,
 * threshold, minimum, window, category, target. Spaces are removed everywhere and fields past the
 * eighth are ignored. For example, "3, 7, 2, 10, 0, 60, Foo, bar" gives minimum 1 and category
 * "foo".
 */
public class ConfigParser {

    long pocketLimit, republicId, amenLimit, threshold, minimum, window;
    String category, target;

    public ConfigParser(String data) {
        String[] dataList = data.split(",");

        // Fewer than eight fields, or a non-numeric value among the first six, leaves every number
        // 0 and both strings empty.
        if (dataList.length > 7) {
            if (isNumeric(dataList[0].replace(" ", "")) && isNumeric(dataList[1].replace(" ", "")) && isNumeric(dataList[2].replace(" ", "")) && isNumeric(dataList[3].replace(" ", "")) && isNumeric(dataList[4].replace(" ", "")) && isNumeric(dataList[5].replace(" ", ""))) {
                pocketLimit = Long.parseLong(dataList[0].replace(" ", ""));
                republicId = Long.parseLong(dataList[1].replace(" ", ""));
                amenLimit = Long.parseLong(dataList[2].replace(" ", ""));
                threshold = Long.parseLong(dataList[3].replace(" ", ""));
                minimum = Long.parseLong(dataList[4].replace(" ", ""));
                // minimum is never below 1 after a successful parse.
                minimum = minimum < 1 ? 1 : minimum;
                window = Long.parseLong(dataList[5].replace(" ", ""));
                category = dataList[6].replace(" ", "").toLowerCase();
                target = dataList[7].replace(" ", "");

            } else {
                pocketLimit = 0;
                republicId = 0;
                amenLimit = 0;
                threshold = 0;
                minimum = 0;
                window = 0;
                category = "";
                target = "";
            }

        } else {
            pocketLimit = 0;
            republicId = 0;
            amenLimit = 0;
            threshold = 0;
            minimum = 0;
            window = 0;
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
