/*
 * Holds one usage row: a date key and mobile, wifi and total amounts as strings.
 */
package app.meter;

public class UsageRecord {
    public String date;
    public String mobileData;
    public String wifiData;
    public String totalData;
}
