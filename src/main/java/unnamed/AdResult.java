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
}
