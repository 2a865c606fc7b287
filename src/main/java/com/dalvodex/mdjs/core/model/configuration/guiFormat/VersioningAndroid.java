package com.dalvodex.mdjs.core.model.configuration.guiFormat;

/**
 * Fields are package-private and have no setters, so they are filled only by reflection-based
 * deserialization or by code in this package.
 */
public class VersioningAndroid
{
    /**
     * Version upgrade information for current platform. Eg. - "optional"
     * <p/>
     * Possible values - forced/optional/none
     */
    String versioning;

    /**
     * Minimum build that current platform can support
     */
    String minBuild;

    /**
     * Recommended latest build to be downloaded for current platform
     */
    String recBuild;

    /**
     * URL to follow to get download of upgrade
     */
    String url;

    /**
     * Message to show to user regarding upgrade
     */
    String message;

    /**
     * Min Build version
     * @return minBuild
     */
    public long getMinBuild()
    {
        // Parses as a long. A missing or malformed build prints a trace and returns 0, so any
        // build number passes a minimum check against it.
        long ret = 0;
        try
        {
            ret = Long.parseLong(minBuild);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Rec build version
     * @return recBuild
     */
    public long getRecBuild()
    {
        // Same fallback, so an absent recommended build reads as 0.
        long ret = 0;
        try
        {
            ret = Long.parseLong(recBuild);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * String gives versioning information
     * @return String
     */
    public String getVersioning()
    {
        // Raw text such as "forced", "optional" or "none", compared as given, with no case
        // handling or default here.
        return versioning;
    }

    /**
     * URL to download build
     * @return String
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * Message to display regarding forced/optional update
     * @return String
     */
    public String getMessage()
    {
        return message;
    }
}
