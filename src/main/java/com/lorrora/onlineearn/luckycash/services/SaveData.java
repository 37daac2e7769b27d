/*
 * Stores the app's account fields, counters, flags and ad settings as key-value pairs in one
 * private SharedPreferences file, through static typed getter and setter pairs. Every accessor
 * first resolves that file through getSharedPreferences, so all of them share one store and see
 * each other's writes. Each setter opens a fresh editor, puts one value and commits it
 * synchronously. Each getter reads one key and falls back to a fixed default when the key is
 * absent. ClearData empties the whole file, after which every getter returns its default again.
 */
package com.lorrora.onlineearn.luckycash.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrora.onlineearn.luckycash.R;

/**
 * Has only static members, so callers use it as SaveData.getX(context) or SaveData.setX(context,
 * value) with no instance. Each method needs the Context only to reach the preferences file and
 * the app_name resource that names it.
 */
public class SaveData {
    /**
     * The string values below are the key names actually written into the preferences file.
     * Changing any value makes data saved under the old string unreachable, because the getter
     * would then look up a key that was never written and return its default.
     */
    static final String MyCoin = "MyCoin";
    static final String UserName = "UserName";

    /**
     * ID through VideoHelp are stored as strings, except TaskCoin (an int) and Bonus (a float). A
     * key must be read with the getter of the type it was stored with, because SharedPreferences
     * throws ClassCastException when a key holds another type.
     */
    static final String ID = "ID";
    static final String TelegramLink = "TelegramLink";
    static final String TelegramCoin = "TelegramCoin";
    static final String YoutubeLink = "YoutubeLink";
    static final String YoutubeCoin = "YoutubeCoin";
    static final String TaskCoin = "TaskCoin";
    static final String VideoRate = "VideoRate";
    static final String Bonus = "Bonus";
    static final String NextBonusTime = "NextBonusTime";
    static final String AppRate = "AppRate";
    static final String VideoHelp = "VideoHelp";

    /**
     * FistTimeOpen, Login, IsVerify and IsNotification hold booleans, while UserBlock and
     * NotificationCount hold ints. Of these, only FistTimeOpen reads true when it has never been
     * written.
     */
    static final String FistTimeOpen = "FistTimeOpen";
    static final String Login = "Login";
    static final String IsVerify = "IsVerify";
    static final String IsNotification = "IsNotification";
    static final String UserBlock = "UserBlock";
    static final String NotificationCount = "NotificationCount";

    /**
     * The constant named TopicFCM stores its boolean under the string "IsTokenFCM". Only that
     * string matters on disk, so it must stay unchanged for previously saved flags to be found.
     */
    static final String TopicFCM = "IsTokenFCM";
    static final String TokenFCM = "TokenFCM";

    /*
    * google login information string data set and get start
    * */
    static final String IsGoogle = "IsGoogle";
    /**
     * The account fields here are all strings, including Balance, Rs and Doller. Callers must
     * parse any of them they do arithmetic on, and when unset they read as an empty string, which
     * a numeric parse rejects.
     */
    static final String Name = "Name";
    static final String GivenName = "GivenName";
    static final String FamilyName = "FamilyName";
    static final String Email = "Email";
    static final String Address = "Address";
    static final String PhotoUrl = "PhotoUrl";
    static final String LoginToken = "LoginToken";
    static final String ReferralCode = "ReferralCode";
    static final String Balance = "Balance";
    static final String Rs = "Rs";
    static final String Doller = "Doller";
    static final String CountryCode = "CountryCode";
    static final String Country = "Country";
    static final String DateOfBirth = "DateOfBirth";
    static final String MobileNo = "MobileNo";

    static final String UniqueID = "UniqueID";
    /*
    * google login information string data set and get end
    * */

    static final String CurrentDate = "CurrentDate";
    /**
     * CurrentDate is a string, and CurrentClick and MaxClick are ints that default to 0. Nothing
     * in this class links the two counters, so any limit check that compares them belongs to the
     * caller. With both unset they compare equal at 0.
     */
    static final String CurrentClick = "CurrentClick";
    static final String MaxClick = "MaxClick";

    /**
     * MobileAds and the eight One/Two slot keys hold strings that default to empty. A caller that
     * treats an empty string as "no value" sees that both before the first save and after
     * ClearData.
     */
    static final String MobileAds = "MobileAds";
    static final String BannerOne = "BannerOne";
    static final String InterstitialOne = "InterstitialOne";
    static final String NativeOne = "NativeOne";
    static final String VideoOne = "VideoOne";
    static final String BannerTwo = "BannerTwo";
    static final String InterstitialTwo = "InterstitialTwo";
    static final String NativeTwo = "NativeTwo";
    static final String VideoTwo = "VideoTwo";

    /**
     * Held as a single string. Any list it stands for must be joined by the caller before saving
     * and split after reading, because this class does no formatting.
     */
    static final String AllInstalledApp = "AllInstalledApp";


    /**
     * A separate key from FistTimeOpen with its own default of true, so setting one leaves the
     * other unchanged.
     */
    static final String AppFistTimeOpen = "AppFistTimeOpen";

    /**
     * The App-prefixed keys are separate entries from the unprefixed ones, so, for example,
     * AppCurrentClick and CurrentClick count independently.
     */
    static final String AppBannerOne = "AppBannerOne";
    static final String AppInterstitialOne = "AppInterstitialOne";
    static final String AppBannerTwo = "AppBannerTwo";
    static final String AppInterstitialTwo = "AppInterstitialTwo";
    static final String AppCurrentClick = "AppCurrentClick";
    static final String AppMaxClick = "AppMaxClick";

    /**
     * Earned is a float, like Bonus. A float keeps only about seven significant decimal digits, so
     * large amounts or amounts with many decimals can round when saved.
     */
    static final String Earned = "Earned";

    /**
     * TaskSpin is an int defaulting to 0, and TaskType is a string defaulting to empty.
     */
    static final String TaskSpin = "TaskSpin";
    static final String TaskType = "TaskType";

    /**
     * When absent, TodayBonus, TodayMatchColor and TodayFindValue read true, and TodayCount reads
     * 10. Every other int key in this class reads 0 when absent, and TodayDate, a string, reads
     * empty.
     */
    static final String TodayBonus = "TodayBonus";
    static final String TodayMatchColor = "TodayMatchColor";
    static final String TodayFindValue = "TodayFindValue";
    static final String TodayCount = "TodayCount";
    static final String TodayDate = "TodayDate";

    /**
     * Four independent int counts for the match-color game. Each defaults to 0, and none is
     * computed from the others.
     */
    static final String MatchColorGameCount = "MatchColorGameCount";
    static final String MatchColorGamePlayedCount = "MatchColorGamePlayedCount";
    static final String MatchColorRemainingCount = "MatchColorRemainingCount";
    static final String MatchColorGameTotalCount = "MatchColorGameTotalCount";

    /**
     * Four independent int counts for the find-value game. Each defaults to 0 and is written only
     * by its own setter.
     */
    static final String FindValueGameCount = "FindValueGameCount";
    static final String FindValueGamePlayedCount = "FindValueGamePlayedCount";
    static final String FindValueGameRemainingCount = "FindValueGameRemainingCount";
    static final String FindValueTotalCount = "FindValueTotalCount";

    /**
     * SpinnerTotal and SpinnerTotalComp are separate ints. Nothing here keeps one at or below the
     * other.
     */
    static final String SpinnerTotal = "SpinnerTotal";
    static final String SpinnerTotalComp = "SpinnerTotalComp";

    /**
     * SpinnerClick and SpinnerDownload are booleans defaulting to false, each paired with an int
     * count defaulting to 0. SpinnerType is a string.
     */
    static final String SpinnerClick = "SpinnerClick";
    static final String SpinnerClickCount = "SpinnerClickCount";

    static final String SpinnerDownload = "SpinnerDownload";
    static final String SpinnerDownloadCount = "SpinnerDownloadCount";
    static final String SpinnerType = "SpinnerType";

    /**
     * Resolves the single preferences file behind every accessor. Within one process the framework
     * returns the same instance for the same name, so all getters and setters share one in-memory
     * copy. MODE_PRIVATE limits access to this app.
     */
    static SharedPreferences getSharedPreferences(Context context) {
        // The file name is the app_name string resource with spaces removed; for example, a name
        // "My App" opens the file "MyApp". Because the name comes from a resource, changing
        // app_name, or a locale-specific translation of it, points every accessor at a different
        // file, and previously saved values stop being read.
        return context.getSharedPreferences(context.getString(R.string.app_name).replace(" ", ""), Context.MODE_PRIVATE);
    }

    //ID String set and get start
    public static void setID(Context context, String value) {
        // Every setter in this class has this shape: a fresh editor, one put, then commit. Because
        // each setter commits on its own, updating several keys through separate setters gives
        // separate writes, not one atomic change.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ID, value);
        // commit() blocks the calling thread until the write reaches disk and returns a success
        // flag, which this class discards. Callers therefore cannot see a failed write.
        editor.commit();
    }

    public static String getID(Context context) {
        // Returns "" when no ID has been saved, so a caller cannot tell an unset ID from one saved
        // as an empty string.
        return getSharedPreferences(context).getString(ID, "");
    }
    //ID String set and get end

    public static void setVideoHelp(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VideoHelp, value);
        editor.commit();
    }

    public static String getVideoHelp(Context context) {
        // Empty until setVideoHelp has stored a value.
        return getSharedPreferences(context).getString(VideoHelp, "");
    }

    //countryCode String set and get start
    public static void setCountryCode(Context context, String countryCode) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Per SharedPreferences, putting a null string removes the key, so after
        // setCountryCode(context, null) getCountryCode returns "" again.
        editor.putString(CountryCode, countryCode);
        editor.commit();
    }

    public static String getCountryCode(Context context) {
        // CountryCode and Country are separate keys, and neither is filled from the other.
        return getSharedPreferences(context).getString(CountryCode, "");
    }
    //countryCode String set and get end

    //CurrentDate String set and get start
    public static void setCurrentDate(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Stored exactly as passed. Any later comparison with a freshly computed date must use the
        // same string format, because this class parses nothing.
        editor.putString(CurrentDate, value);
        editor.commit();
    }

    public static String getCurrentDate(Context context) {
        return getSharedPreferences(context).getString(CurrentDate, "");
    }
    //CurrentDate String set and get end

    //mobile String set and get start
    public static void setMobileNo(Context context, String mobile) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(MobileNo, mobile);
        editor.commit();
    }

    public static String getMobileNo(Context context) {
        return getSharedPreferences(context).getString(MobileNo, "");
    }
    //mobile String set and get end

    //Token String set and get start
    public static void setLoginToken(Context context, String token) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Kept in the same preferences file as every other key here, so ClearData removes it along
        // with the rest.
        editor.putString(LoginToken, token);
        editor.commit();
    }

    public static String getLoginToken(Context context) {
        return getSharedPreferences(context).getString(LoginToken, "");
    }
    //Token String set and get end

    //Name String set and get start
    public static void setName(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Name, value);
        editor.commit();
    }

    public static String getName(Context context) {
        // Name and UserName are separate keys, so setName does not change what getUserName
        // returns.
        return getSharedPreferences(context).getString(Name, "");
    }
    //Name String set and get end

    public static void setDoller(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Stored as text, like Rs and Balance, not as a number.
        editor.putString(Doller, value);
        editor.commit();
    }

    public static String getDoller(Context context) {
        return getSharedPreferences(context).getString(Doller, "");
    }

    public static void setYoutubeLink(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(YoutubeLink, value);
        editor.commit();
    }

    public static String getYoutubeLink(Context context) {
        return getSharedPreferences(context).getString(YoutubeLink, "");
    }


    public static void setBalance(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Replaces the whole stored string. To add to a balance, the caller must read it, parse
        // it, compute and save the result.
        editor.putString(Balance, value);
        editor.commit();
    }

    public static String getBalance(Context context) {
        // Returns "" when unset. For example, Double.parseDouble("") throws NumberFormatException,
        // so a parsing caller must handle this case first.
        return getSharedPreferences(context).getString(Balance, "");
    }

    public static void setRs(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Rs, value);
        editor.commit();
    }

    public static String getRs(Context context) {
        // Same string-with-empty-default rule as getBalance.
        return getSharedPreferences(context).getString(Rs, "");
    }

    //FamilyName String set and get start
    public static void setFamilyName(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // FamilyName and GivenName are stored apart from Name, and nothing here combines them.
        editor.putString(FamilyName, value);
        editor.commit();
    }

    public static String getFamilyName(Context context) {
        return getSharedPreferences(context).getString(FamilyName, "");
    }
    //FamilyName String set and get end

    //GivenName String set and get start
    public static void setGivenName(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(GivenName, value);
        editor.commit();
    }

    public static String getGivenName(Context context) {
        return getSharedPreferences(context).getString(GivenName, "");
    }
    //GivenName String set and get end

    //Country String set and get start
    public static void setCountry(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Country, value);
        editor.commit();
    }

    public static String getCountry(Context context) {
        return getSharedPreferences(context).getString(Country, "");
    }
    //Country String set and get end

    //Email String set and get start
    public static void setEmail(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Stored without any format check.
        editor.putString(Email, value);
        editor.commit();
    }

    public static String getEmail(Context context) {
        return getSharedPreferences(context).getString(Email, "");
    }
    //Email String set and get end

    //PhotoUrl String set and get start
    public static void setPhotoUrl(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Stored as plain text, without validation.
        editor.putString(PhotoUrl, value);
        editor.commit();
    }

    public static String getPhotoUrl(Context context) {
        return getSharedPreferences(context).getString(PhotoUrl, "");
    }
    //PhotoUrl String set and get end

    //ReferralCode String set and get start
    public static void setReferralCode(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Overwrites any earlier code. The empty default is the only sign that none has been
        // saved.
        editor.putString(ReferralCode, value);
        editor.commit();
    }

    public static String getReferralCode(Context context) {
        return getSharedPreferences(context).getString(ReferralCode, "");
    }
    //ReferralCode String set and get end

    //UniqueID String set and get start
    public static void setUniqueID(Context context, String uniqueID) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // The value persists until it is overwritten, ClearData runs, or the app's data is
        // removed.
        editor.putString(UniqueID, uniqueID);
        editor.commit();
    }

    public static String getUniqueID(Context context) {
        return getSharedPreferences(context).getString(UniqueID, "");
    }
    //UniqueID String set and get end

    public static boolean getIsGoogle(Context context) {
        // Reads false until setIsGoogle(true) has been committed, and false again after ClearData.
        return getSharedPreferences(context).getBoolean(IsGoogle, false);
    }

    public static void setIsGoogle(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IsGoogle, value);
        editor.commit();
    }

    public static boolean getTopicFCM(Context context) {
        // Reads and writes the "IsTokenFCM" key, kept apart from TokenFCM, which holds a string.
        return getSharedPreferences(context).getBoolean(TopicFCM, false);
    }

    public static void setTopicFCM(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(TopicFCM, value);
        editor.commit();
    }


    public static String getTokenFCM(Context context) {
        // Returns "" until a token has been stored through setTokenFCM.
        return getSharedPreferences(context).getString(TokenFCM, "");
    }

    public static void setTokenFCM(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TokenFCM, value);
        editor.commit();
    }

    public static boolean getFistTimeOpen(Context context) {
        // Reads true until setFistTimeOpen(false) is committed, and true again after ClearData.
        return getSharedPreferences(context).getBoolean(FistTimeOpen, true);
    }

    public static void setFistTimeOpen(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(FistTimeOpen, value);
        editor.commit();
    }

    public static boolean getTodayBonus(Context context) {
        // Defaults to true, so a cleared or never-written store reports this flag as set.
        return getSharedPreferences(context).getBoolean(TodayBonus, true);
    }

    public static void setTodayBonus(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(TodayBonus, value);
        editor.commit();
    }

    public static boolean getTodayMatchColor(Context context) {
        // Same default of true as getTodayBonus, and independent of it.
        return getSharedPreferences(context).getBoolean(TodayMatchColor, true);
    }

    public static void setTodayMatchColor(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(TodayMatchColor, value);
        editor.commit();
    }

    public static boolean getLogin(Context context) {
        // Defaults to false, so after ClearData the login flag reads unset.
        return getSharedPreferences(context).getBoolean(Login, false);
    }

    public static void setLogin(Context context, boolean updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Login, updated);
        editor.commit();
    }

    public static boolean getIsVerify(Context context) {
        // Defaults to false when never written.
        return getSharedPreferences(context).getBoolean(IsVerify, false);
    }

    public static void setIsVerify(Context context, boolean updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IsVerify, updated);
        editor.commit();
    }

    public static boolean getIsNotification(Context context) {
        // Defaults to false when never written.
        return getSharedPreferences(context).getBoolean(IsNotification, false);
    }

    public static void setIsNotification(Context context, boolean updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IsNotification, updated);
        editor.commit();
    }

    public static void ClearData(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // clear() marks every key in this file for removal. After the commit, each getter returns
        // its default: for example, getMyCoin gives "0", getTodayCount gives 10, getFistTimeOpen
        // gives true and getLogin gives false. Only this one preferences file is affected.
        editor.clear();
        editor.commit();
    }

    /**
     * An unset or cleared coin value reads as zero.
     */
    public static String getMyCoin(Context context) {
        // Returns text, so callers must parse it before doing arithmetic. A stored value that is
        // not numeric comes back unchanged.
        return getSharedPreferences(context).getString(MyCoin, "0");
    }

    public static void setMyCoin(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Stores the full new total, not a delta. A caller adding 5 to a stored "20" must read,
        // parse and add, then save "25". The read and the write are separate calls with no lock
        // between them.
        editor.putString(MyCoin, updated);
        editor.commit();
    }

    public static String getUserName(Context context) {
        return getSharedPreferences(context).getString(UserName, "");
    }

    public static void setUserName(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(UserName, updated);
        editor.commit();
    }

    public static int getTaskCoin(Context context) {
        // An int, unlike YoutubeCoin and TelegramCoin, which are strings.
        return getSharedPreferences(context).getInt(TaskCoin, 0);
    }

    public static void setTaskCoin(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(TaskCoin, updated);
        editor.commit();
    }

    public static int getTaskSpin(Context context) {
        // Defaults to 0 when never written.
        return getSharedPreferences(context).getInt(TaskSpin, 0);
    }

    public static void setTaskSpin(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(TaskSpin, updated);
        editor.commit();
    }

    public static String getTaskType(Context context) {
        // Returns "" when no task type has been saved.
        return getSharedPreferences(context).getString(TaskType, "");
    }

    public static void setTaskType(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TaskType, updated);
        editor.commit();
    }

    public static String getNextBonusTime(Context context) {
        // A string, so any time value stored here must be parsed by the caller in the format it
        // was saved in.
        return getSharedPreferences(context).getString(NextBonusTime, "");
    }

    public static void setNextBonusTime(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NextBonusTime, updated);
        editor.commit();
    }

    public static String getAppRate(Context context) {
        // Stored as a string and returned unchanged.
        return getSharedPreferences(context).getString(AppRate, "");
    }

    public static void setAppRate(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppRate, updated);
        editor.commit();
    }

    public static String getVideoRate(Context context) {
        // Stored as a string, separate from AppRate.
        return getSharedPreferences(context).getString(VideoRate, "");
    }

    public static void setVideoRate(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VideoRate, updated);
        editor.commit();
    }

    public static float getBonus(Context context) {
        // Defaults to 0.0F. The value is a float, not a double.
        return getSharedPreferences(context).getFloat(Bonus, 0.0F);
    }

    public static void setBonus(Context context, float updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // The float is saved as is. For example, 16777217f is held as 16777216, because float
        // cannot represent every integer above 2 to the 24th power.
        editor.putFloat(Bonus, updated);
        editor.commit();
    }

    public static String getAllInstalledApp(Context context) {
        return getSharedPreferences(context).getString(AllInstalledApp, "");
    }

    public static void setAllInstalledApp(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Replaces the whole stored string each time; there is no append.
        editor.putString(AllInstalledApp, updated);
        editor.commit();
    }

    public static String getMobileAds(Context context) {
        // Returns "" before the first save and after ClearData.
        return getSharedPreferences(context).getString(MobileAds, "");
    }

    public static void setMobileAds(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(MobileAds, updated);
        editor.commit();
    }

    public static String getVideoOne(Context context) {
        return getSharedPreferences(context).getString(VideoOne, "");
    }

    public static void setVideoOne(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VideoOne, updated);
        editor.commit();
    }

    public static String getYoutubeCoin(Context context) {
        // A string even though it names a coin amount, so a caller must parse it, unlike the int
        // from getTaskCoin.
        return getSharedPreferences(context).getString(YoutubeCoin, "");
    }

    public static void setYoutubeCoin(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(YoutubeCoin, updated);
        editor.commit();
    }

    public static String getTelegramCoin(Context context) {
        // Same string handling as getYoutubeCoin.
        return getSharedPreferences(context).getString(TelegramCoin, "");
    }

    public static void setTelegramCoin(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TelegramCoin, updated);
        editor.commit();
    }

    public static String getVideoTwo(Context context) {
        return getSharedPreferences(context).getString(VideoTwo, "");
    }

    public static void setVideoTwo(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VideoTwo, updated);
        editor.commit();
    }

    public static String getInterstitialTwo(Context context) {
        return getSharedPreferences(context).getString(InterstitialTwo, "");
    }

    public static void setInterstitialTwo(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(InterstitialTwo, updated);
        editor.commit();
    }

    public static String getNativeTwo(Context context) {
        return getSharedPreferences(context).getString(NativeTwo, "");
    }

    public static void setNativeTwo(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NativeTwo, updated);
        editor.commit();
    }

    public static String getBannerTwo(Context context) {
        return getSharedPreferences(context).getString(BannerTwo, "");
    }

    public static void setBannerTwo(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BannerTwo, updated);
        editor.commit();
    }

    public static String getInterstitialOne(Context context) {
        return getSharedPreferences(context).getString(InterstitialOne, "");
    }

    public static void setInterstitialOne(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(InterstitialOne, updated);
        editor.commit();
    }

    public static String getNativeOne(Context context) {
        return getSharedPreferences(context).getString(NativeOne, "");
    }

    public static void setNativeOne(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NativeOne, updated);
        editor.commit();
    }

    public static String getBannerOne(Context context) {
        return getSharedPreferences(context).getString(BannerOne, "");
    }

    public static void setBannerOne(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BannerOne, updated);
        editor.commit();
    }

    public static int getSpinnerTotal(Context context) {
        // Defaults to 0, and nothing here ties it to SpinnerTotalComp.
        return getSharedPreferences(context).getInt(SpinnerTotal, 0);
    }

    public static void setSpinnerTotal(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(SpinnerTotal, updated);
        editor.commit();
    }

    public static int getSpinnerTotalComp(Context context) {
        return getSharedPreferences(context).getInt(SpinnerTotalComp, 0);
    }

    public static void setSpinnerTotalComp(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(SpinnerTotalComp, updated);
        editor.commit();
    }

    public static int getTodayCount(Context context) {
        // Returns 10 only when the key is absent. A stored 0 is returned as 0, not replaced by 10.
        return getSharedPreferences(context).getInt(TodayCount, 10);
    }

    public static void setTodayCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(TodayCount, updated);
        editor.commit();
    }

    public static int getMatchColorRemainingCount(Context context) {
        // Not derived from the other match-color counts. With a total of 5 and 2 played, it reads
        // 3 only if a caller has saved 3.
        return getSharedPreferences(context).getInt(MatchColorRemainingCount, 0);
    }

    public static void setMatchColorRemainingCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(MatchColorRemainingCount, updated);
        editor.commit();
    }

    public static int getNotificationCount(Context context) {
        // Defaults to 0. Increments must be done by the caller with a read followed by a write.
        return getSharedPreferences(context).getInt(NotificationCount, 0);
    }

    public static void setNotificationCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(NotificationCount, updated);
        editor.commit();
    }

    public static int getMatchColorGamePlayedCount(Context context) {
        // Saved independently of the remaining count, so updating one leaves the other stale until
        // it is also set.
        return getSharedPreferences(context).getInt(MatchColorGamePlayedCount, 0);
    }

    public static void setMatchColorGamePlayedCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(MatchColorGamePlayedCount, updated);
        editor.commit();
    }

    public static int getFindValueGamePlayedCount(Context context) {
        // Defaults to 0 when never written.
        return getSharedPreferences(context).getInt(FindValueGamePlayedCount, 0);
    }

    public static void setFindValueGamePlayedCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(FindValueGamePlayedCount, updated);
        editor.commit();
    }

    public static int getFindValueGameRemainingCount(Context context) {
        // Like the match-color count, not computed from the played or total counts.
        return getSharedPreferences(context).getInt(FindValueGameRemainingCount, 0);
    }

    public static void setFindValueGameRemainingCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(FindValueGameRemainingCount, updated);
        editor.commit();
    }

    public static int getSpinnerClickCount(Context context) {
        // SpinnerClickCount and SpinnerClick are separate keys, so setting the count leaves the
        // boolean unchanged.
        return getSharedPreferences(context).getInt(SpinnerClickCount, 0);
    }

    public static void setSpinnerClickCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(SpinnerClickCount, updated);
        editor.commit();
    }

    public static int getSpinnerDownloadCount(Context context) {
        // Defaults to 0, independent of the SpinnerDownload boolean.
        return getSharedPreferences(context).getInt(SpinnerDownloadCount, 0);
    }

    public static void setSpinnerDownloadCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(SpinnerDownloadCount, updated);
        editor.commit();
    }

    public static boolean getSpinnerClick(Context context) {
        // Defaults to false when never written.
        return getSharedPreferences(context).getBoolean(SpinnerClick, false);
    }

    public static void setSpinnerClick(Context context, boolean updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SpinnerClick, updated);
        editor.commit();
    }

    public static boolean getSpinnerDownload(Context context) {
        // Defaults to false when never written.
        return getSharedPreferences(context).getBoolean(SpinnerDownload, false);
    }

    public static void setSpinnerDownload(Context context, boolean updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SpinnerDownload, updated);
        editor.commit();
    }

    public static String getTelegramLink(Context context) {
        // Returns "" when no link has been saved.
        return getSharedPreferences(context).getString(TelegramLink, "");
    }

    public static void setTelegramLink(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TelegramLink, updated);
        editor.commit();
    }

    public static int getUserBlock(Context context) {
        // Stored as an int rather than a boolean, so any value can be saved; callers decide how to
        // interpret it. It reads 0 when unset.
        return getSharedPreferences(context).getInt(UserBlock, 0);
    }

    public static void setUserBlock(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(UserBlock, updated);
        editor.commit();
    }

    public static float getEarned(Context context) {
        // Defaults to 0.0F and has the same float precision limit as getBonus.
        return getSharedPreferences(context).getFloat(Earned, 0.0F);
    }

    public static void setEarned(Context context, float updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(Earned, updated);
        editor.commit();
    }

    public static String getAppBannerOne(Context context) {
        // Separate from BannerOne; each reads "" until set.
        return getSharedPreferences(context).getString(AppBannerOne, "");
    }

    public static void setAppBannerOne(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppBannerOne, updated);
        editor.commit();
    }

    public static String getAppInterstitialOne(Context context) {
        // Returns "" until set.
        return getSharedPreferences(context).getString(AppInterstitialOne, "");
    }

    public static void setAppInterstitialOne(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppInterstitialOne, updated);
        editor.commit();
    }

    public static String getAppBannerTwo(Context context) {
        // Returns "" until set.
        return getSharedPreferences(context).getString(AppBannerTwo, "");
    }

    public static void setAppBannerTwo(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppBannerTwo, updated);
        editor.commit();
    }

    public static String getAppInterstitialTwo(Context context) {
        // Returns "" until set.
        return getSharedPreferences(context).getString(AppInterstitialTwo, "");
    }

    public static void setAppInterstitialTwo(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppInterstitialTwo, updated);
        editor.commit();
    }

    public static int getMaxClick(Context context) {
        // Reads 0 when unset, the same as an unset CurrentClick.
        return getSharedPreferences(context).getInt(MaxClick, 0);
    }

    public static void setMaxClick(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(MaxClick, updated);
        editor.commit();
    }

    public static int getCurrentClick(Context context) {
        // Defaults to 0 and is only changed by setCurrentClick.
        return getSharedPreferences(context).getInt(CurrentClick, 0);
    }

    public static void setCurrentClick(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(CurrentClick, updated);
        editor.commit();
    }

    public static int getAppMaxClick(Context context) {
        // Separate from MaxClick, and also reads 0 when unset.
        return getSharedPreferences(context).getInt(AppMaxClick, 0);
    }

    public static void setAppMaxClick(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(AppMaxClick, updated);
        editor.commit();
    }

    public static int getAppCurrentClick(Context context) {
        // Counts independently of CurrentClick.
        return getSharedPreferences(context).getInt(AppCurrentClick, 0);
    }

    public static void setAppCurrentClick(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(AppCurrentClick, updated);
        editor.commit();
    }

    public static boolean getAppFistTimeOpen(Context context) {
        // Reads true until setAppFistTimeOpen(false) is committed, and true again after ClearData.
        return getSharedPreferences(context).getBoolean(AppFistTimeOpen, true);
    }

    public static void setAppFistTimeOpen(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(AppFistTimeOpen, value);
        editor.commit();
    }

    public static String getTodayDate(Context context) {
        // Returns "" when unset. The caller compares it with a date string it computes itself.
        return getSharedPreferences(context).getString(TodayDate, "");
    }

    public static void setTodayDate(Context context, String updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TodayDate, updated);
        editor.commit();
    }

    public static void setSpinnerType(Context context, String updated) {
        // The setter comes before its getter here; their order in the class does not matter.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SpinnerType, updated);
        editor.commit();
    }

    public static String getSpinnerType(Context context) {
        return getSharedPreferences(context).getString(SpinnerType, "");
    }

    public static int getMatchColorGameCount(Context context) {
        // Defaults to 0 and is separate from MatchColorGameTotalCount.
        return getSharedPreferences(context).getInt(MatchColorGameCount, 0);
    }

    public static void setMatchColorGameCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(MatchColorGameCount, updated);
        editor.commit();
    }

    public static boolean getTodayFindValue(Context context) {
        // Defaults to true, like the other Today flags.
        return getSharedPreferences(context).getBoolean(TodayFindValue, true);
    }

    public static void setTodayFindValue(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(TodayFindValue, value);
        editor.commit();
    }

    public static int getMatchColorGameTotalCount(Context context) {
        // An independent int defaulting to 0.
        return getSharedPreferences(context).getInt(MatchColorGameTotalCount, 0);
    }

    public static void setMatchColorGameTotalCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(MatchColorGameTotalCount, updated);
        editor.commit();
    }

    public static int getFindValueGameCount(Context context) {
        // Defaults to 0 and is separate from FindValueTotalCount.
        return getSharedPreferences(context).getInt(FindValueGameCount, 0);
    }

    public static void setFindValueGameCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(FindValueGameCount, updated);
        editor.commit();
    }

    public static int getFindValueTotalCount(Context context) {
        // An independent int defaulting to 0.
        return getSharedPreferences(context).getInt(FindValueTotalCount, 0);
    }

    public static void setFindValueTotalCount(Context context, int updated) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(FindValueTotalCount, updated);
        editor.commit();
    }
}
