/*
 * Plain data holder with public fields for a social-login user profile and for the identifiers of
 * an ad reward; every field stays null until a caller assigns it.
 */
package unnamed;

/** A WeChat user's profile as the social login hands it back. */
public class AdResult {
    public String openId;
    public String unionId;
    public String nickname;
    public String avatar;
    public String gender;
    public String language;
    public String city;
    public String province;
    public String country;
    public String accessToken;
    public String expiration;

    // the same bean carries a reward waiting to be reported (AppApiClient's reward calls)
    public String userId;
    public String adId;
    public String adType;
    public String adTitle;
    public String adCode;
    public String adSource;
    public String adExtra;
}
