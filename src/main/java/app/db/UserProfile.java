/*
 * Realm-persisted user profile keyed by userId, holding contact details, location, biography,
 * gender, dates, age and status flags. Each public getter or setter forwards to a one-letter
 * override that touches one private field. Many of those letters are overloaded by argument type,
 * so the type, not the letter, picks the field. Gender is stored as its enum constant name and
 * parsed back with valueOf. The last-seen time is written into updateTime.
 */
package app.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.ja;

import java.util.Date;

public class UserProfile extends RealmObject implements ja {

	private String displayName;

	private String email;
	@PrimaryKey private String userId;
	private String phone;
	private String screenName;
	private String headline;
	private String country;
	private String city;
	private String bio;
	private String gender;
	private Date updateTime;
	private Date birthday;
	private int age;

	private boolean premium;
	private boolean verified;
	private boolean active;
	private boolean online;
	private boolean hidden;

	/**
	 * Realm proxies get their object context injected during construction, while plain instances
	 * skip it.
	 */
	public UserProfile() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public void setScreenName(String screenName) {
		j(screenName);
	}

	public void setPhone(String phone) {
		i(phone);
	}

	public void setUserId(String userId) {
		a(userId);
	}

	public void setHeadline(String headline) {
		h(headline);
	}

	public String getDisplayName() {
		return I();
	}

	public Date getBirthday() {
		return s();
	}

	/**
	 * Stores the constant name, so FEMALE is stored as "FEMALE". A null gender throws
	 * NullPointerException.
	 */
	public void setGender(Gender gender) {
		g(gender.toString());
	}

	public String getBio() {
		return m();
	}

	/**
	 * Returns null when no gender is stored. A string that matches no Gender constant makes
	 * valueOf throw IllegalArgumentException.
	 */
	public Gender getGenderValue() {
		return N() == null ? null : Gender.valueOf(N());
	}

	public String getCity() {
		return n();
	}

	/**
	 * An int argument reaches c(int), which sets age, while a boolean would reach c(boolean), the
	 * online flag.
	 */
	public void setAge(int age) {
		c(age);
	}

	public int getAge() {
		return H();
	}

	public String getEmail() {
		return p();
	}

	public String getCountry() {
		return T();
	}

	public String getScreenName() {
		return j();
	}

	public void setBirthday(Date birthday) {
		e(birthday);
	}

	/**
	 * This resolves to e(boolean), the active flag, not to e(Date), which sets birthday.
	 */
	public void setActive(boolean active) {
		e(active);
	}

	public String getPhone() {
		return D();
	}

	/**
	 * This goes through d(Date), which writes updateTime, whereas d(boolean) sets the verified
	 * flag instead.
	 */
	public void setLastSeenAt(Date lastSeenAt) {
		d(lastSeenAt);
	}

	public String getUserId() {
		return f();
	}

	public String getHeadline() {
		return v();
	}

	public boolean isActive() {
		return k();
	}

	public void setDisplayName(String displayName) {
		u(displayName);
	}

	public void setCity(String city) {
		v(city);
	}

	public void setEmail(String email) {
		p(email);
	}

	public void setCountry(String country) {
		k(country);
	}

	@Override
	public String D() {
		return phone;
	}

	@Override
	public int H() {
		return age;
	}

	@Override
	public String I() {
		return displayName;
	}

	@Override
	public Date L() {
		return updateTime;
	}

	@Override
	public boolean M() {
		return premium;
	}

	@Override
	public String N() {
		return gender;
	}

	@Override
	public String T() {
		return country;
	}

	@Override
	public void a(String userId) {
		this.userId = userId;
	}

	@Override
	public void b(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public void c(int age) {
		this.age = age;
	}

	@Override
	public void c(boolean online) {
		this.online = online;
	}

	@Override
	public void d(Date lastSeenAt) {
		this.updateTime = lastSeenAt;
	}

	@Override
	public void d(boolean verified) {
		this.verified = verified;
	}

	@Override
	public void e(Date birthday) {
		this.birthday = birthday;
	}

	@Override
	public void e(boolean active) {
		this.active = active;
	}

	@Override
	public String f() {
		return userId;
	}

	@Override
	public void g(String gender) {
		this.gender = gender;
	}

	@Override
	public void g(boolean premium) {
		this.premium = premium;
	}

	@Override
	public void h(String headline) {
		this.headline = headline;
	}

	@Override
	public void i(String phone) {
		this.phone = phone;
	}

	@Override
	public String j() {
		return screenName;
	}

	@Override
	public void j(String screenName) {
		this.screenName = screenName;
	}

	@Override
	public void k(String country) {
		this.country = country;
	}

	/**
	 * k() reads active while k(String) writes country, so the shared letter does not mean a shared
	 * field.
	 */
	@Override
	public boolean k() {
		return active;
	}

	@Override
	public String m() {
		return bio;
	}

	@Override
	public String n() {
		return city;
	}

	@Override
	public boolean o() {
		return hidden;
	}

	@Override
	public String p() {
		return email;
	}

	@Override
	public void p(String email) {
		this.email = email;
	}

	/**
	 * s() reads birthday, but s(String) writes bio.
	 */
	@Override
	public Date s() {
		return birthday;
	}

	@Override
	public void s(String bio) {
		this.bio = bio;
	}

	@Override
	public boolean t() {
		return verified;
	}

	@Override
	public void u(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * v() reads headline, but v(String) writes city. getHeadline and setCity depend on this
	 * pairing.
	 */
	@Override
	public String v() {
		return headline;
	}

	@Override
	public void v(String city) {
		this.city = city;
	}

	@Override
	public boolean z() {
		return online;
	}
}
