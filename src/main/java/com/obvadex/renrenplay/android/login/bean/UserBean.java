/*
 * A serializable user profile record built from server fields. Most fields are public and named
 * after their snake_case keys, and each has a plain getter and setter except a few noted below.
 * The full constructor fills most fields in one call. sqlID is the only private field and is
 * separate from the server-side id. The nested default_avatar and mapping objects travel with the
 * record when it is serialized.
 */
package com.obvadex.renrenplay.android.login.bean;

import java.io.Serializable;

/**
 * 介绍: 用户详情bean <br>
 */
public class UserBean implements Serializable {

    /**
     * A fixed value, so serialized copies are accepted across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it can be null, unlike the primitive id. It is reachable only through
     * getSqlID and setSqlID.
     */
    private Long sqlID;

    public String alpha;
    public long id;//用户id
    public String nick_name; // 昵称
    public String avatar;// 头像 url 地址
    public String mobile;// 手机号
    public int sex;// 性别
    public String birthday;// 出生日期
    public String autograph;// 签名
    public long voice_signature_id;// 语音签名id
    public String voice_signature_url;// 语音签名
    public int voice_signature_second;// 语音签名的时长，单位：秒
    public int login_type;// 登录方式
    public String third_party_account;// 第三方登录 id
    public int home_id;// 家族id
    public String im_user_id;// IM用户id
    public String login_time;// 登录时间
    public String deleted_at;// 软删除字段
    public String created_at;// 数据创建时间
    public String updated_at;// 数据最后更新时间
    public String province;// 省
    public String city;// 市
    public boolean real_name_auth;// 是否实名认证
    public int experience_level;// 经验值等级
    public int member_level;// 用户等级
    public String im_sign;// IM签名
    /**
     * gold_coin and diamond are long while family_coin is int, so family_coin overflows past about
     * 2.1 billion.
     */
    public long gold_coin;// 金币
    public int family_coin;// 家族币
    public long diamond;// 钻石
    public String upgrade_by;// 升级标识
    public int has_activity;// 是否有活动未领取
    public String head_frame;// 头像框
    public String home_effect;// 家族效果
    public int online_count;//在线数量
    public String play_number;//默认用户ID
    public boolean need_improve;//补全完善信息状态
    public int open_youth_mode;//未成年人保护
    public int pop_youth_mode;//未成年人保护提示弹窗
    /**
     * Has no getter or setter, and the full constructor does not set it, so it is null unless
     * assigned directly.
     */
    public MappingBean mapping;
    public DefaultHead default_avatar;//默认头像
    public long charm_score;//魅力值
    /**
     * pop_youth_mode, recharge_prohibit and the three fields after it have no accessors and are
     * not set by the full constructor. They stay false, 0 or null until assigned directly.
     */
    public boolean recharge_prohibit;//是否禁止充值
    public String recharge_prohibit_content;//充值错误
    public boolean im_prohibit;//禁止私聊
    public String im_prohibit_content;//禁止理由

    /**
     * Leaves every field at its Java default, for callers that fill fields one by one.
     */
    public UserBean() {
    }

    /**
     * The parameter order differs from the field order: nick_name comes before alpha and city
     * before province. Two adjacent String arguments swapped by mistake would still compile, so
     * check positions when calling.
     */
    public UserBean(Long sqlID, long id, String nick_name, String alpha, String avatar, String mobile, int sex,
                    String birthday, String autograph, long voice_signature_id, String voice_signature_url, int voice_signature_second,
                    int login_type, String third_party_account, int home_id, String im_user_id, String login_time, String deleted_at,
                    String created_at, String updated_at, String city, String province, boolean real_name_auth, int experience_level,
                    int member_level, String im_sign, long gold_coin, int family_coin, long diamond, String upgrade_by,
                    int has_activity, String head_frame, String home_effect, int online_count, String play_number, boolean need_improve, int open_youth_mode, DefaultHead default_avatar, long charm_score) {
        // sqlID may be null here, since it is stored boxed.
        this.sqlID = sqlID;
        this.id = id;
        this.nick_name = nick_name;
        this.alpha = alpha;
        this.avatar = avatar;
        this.mobile = mobile;
        this.sex = sex;
        this.birthday = birthday;
        this.autograph = autograph;
        this.voice_signature_id = voice_signature_id;
        this.voice_signature_url = voice_signature_url;
        this.voice_signature_second = voice_signature_second;
        this.login_type = login_type;
        this.third_party_account = third_party_account;
        this.home_id = home_id;
        this.im_user_id = im_user_id;
        this.login_time = login_time;
        this.deleted_at = deleted_at;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.city = city;
        this.province = province;
        this.real_name_auth = real_name_auth;
        this.experience_level = experience_level;
        this.member_level = member_level;
        this.im_sign = im_sign;
        this.gold_coin = gold_coin;
        this.family_coin = family_coin;
        this.diamond = diamond;
        this.upgrade_by = upgrade_by;
        this.has_activity = has_activity;
        this.head_frame = head_frame;
        this.home_effect = home_effect;
        this.online_count = online_count;
        this.play_number = play_number;
        this.need_improve = need_improve;
        this.open_youth_mode = open_youth_mode;
        // default_avatar is stored by reference; the caller's DefaultHead object is shared, not
        // copied.
        this.default_avatar = default_avatar;
        this.charm_score = charm_score;

    }

    /**
     * Accessors below follow the field names exactly, underscores included, for example
     * getNick_name and setNick_name.
     */
    public String getAlpha() {
        return this.alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getAutograph() {
        return this.autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * charm_score is long like gold_coin, so large scores do not wrap.
     */
    public long getCharm_score() {
        return this.charm_score;
    }

    public void setCharm_score(long charm_score) {
        this.charm_score = charm_score;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Returns the shared DefaultHead; changing its fields changes this user's copy too.
     */
    public DefaultHead getDefault_avatar() {
        return this.default_avatar;
    }

    public void setDefault_avatar(DefaultHead default_avatar) {
        this.default_avatar = default_avatar;
    }

    public String getDeleted_at() {
        return this.deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public long getDiamond() {
        return this.diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public int getExperience_level() {
        return this.experience_level;
    }

    public void setExperience_level(int experience_level) {
        this.experience_level = experience_level;
    }

    public int getFamily_coin() {
        return this.family_coin;
    }

    public void setFamily_coin(int family_coin) {
        this.family_coin = family_coin;
    }

    public long getGold_coin() {
        return this.gold_coin;
    }

    public void setGold_coin(long gold_coin) {
        this.gold_coin = gold_coin;
    }

    public int getHas_activity() {
        return this.has_activity;
    }

    public void setHas_activity(int has_activity) {
        this.has_activity = has_activity;
    }

    public String getHead_frame() {
        return this.head_frame;
    }

    public void setHead_frame(String head_frame) {
        this.head_frame = head_frame;
    }

    public String getHome_effect() {
        return this.home_effect;
    }

    public void setHome_effect(String home_effect) {
        this.home_effect = home_effect;
    }

    public int getHome_id() {
        return this.home_id;
    }

    public void setHome_id(int home_id) {
        this.home_id = home_id;
    }

    /**
     * The server-side numeric id, distinct from sqlID and from the String im_user_id and
     * play_number.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIm_sign() {
        return this.im_sign;
    }

    public void setIm_sign(String im_sign) {
        this.im_sign = im_sign;
    }

    public String getIm_user_id() {
        return this.im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    public String getLogin_time() {
        return this.login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public int getLogin_type() {
        return this.login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public int getMember_level() {
        return this.member_level;
    }

    public void setMember_level(int member_level) {
        this.member_level = member_level;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Boolean getters here use the get prefix, not is, matching getReal_name_auth below.
     */
    public boolean getNeed_improve() {
        return this.need_improve;
    }

    public void setNeed_improve(boolean need_improve) {
        this.need_improve = need_improve;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getOnline_count() {
        return this.online_count;
    }

    public void setOnline_count(int online_count) {
        this.online_count = online_count;
    }

    public int getOpen_youth_mode() {
        return this.open_youth_mode;
    }

    public void setOpen_youth_mode(int open_youth_mode) {
        this.open_youth_mode = open_youth_mode;
    }

    public String getPlay_number() {
        return this.play_number;
    }

    public void setPlay_number(String play_number) {
        this.play_number = play_number;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Returns false when the field was never set, the same as an explicit false.
     */
    public boolean getReal_name_auth() {
        return this.real_name_auth;
    }

    public void setReal_name_auth(boolean real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Null when no value has been assigned, for example after the no-argument constructor.
     */
    public Long getSqlID() {
        return this.sqlID;
    }

    public void setSqlID(Long sqlID) {
        this.sqlID = sqlID;
    }

    public String getThird_party_account() {
        return this.third_party_account;
    }

    public void setThird_party_account(String third_party_account) {
        this.third_party_account = third_party_account;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUpgrade_by() {
        return this.upgrade_by;
    }

    public void setUpgrade_by(String upgrade_by) {
        this.upgrade_by = upgrade_by;
    }

    public long getVoice_signature_id() {
        return this.voice_signature_id;
    }

    public void setVoice_signature_id(long voice_signature_id) {
        this.voice_signature_id = voice_signature_id;
    }

    /**
     * The duration in whole seconds; the value is not checked against voice_signature_url.
     */
    public int getVoice_signature_second() {
        return this.voice_signature_second;
    }

    public void setVoice_signature_second(int voice_signature_second) {
        this.voice_signature_second = voice_signature_second;
    }

    public String getVoice_signature_url() {
        return this.voice_signature_url;
    }

    public void setVoice_signature_url(String voice_signature_url) {
        this.voice_signature_url = voice_signature_url;
    }

    /**
     * An inner, non-static class, so each instance holds a reference to its enclosing UserBean and
     * must be created through one. Serializing a MappingBean on its own therefore also writes that
     * enclosing UserBean.
     */
    public class MappingBean implements Serializable {
        public int id;
        public long user_id;
    }
}
