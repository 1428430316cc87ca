/*
 * Plain in-memory record of one player row, with one field for each column of the cj1_player table
 * and a get_/set_ pair for each field. Nothing here validates or converts values. Every field
 * except user_id is a String, so numeric data such as levels, progress, chips or rates is kept as
 * text, matching the text columns of the table. Fields start as null, and user_id as 0, until they
 * are set, and each getter returns whatever was last stored.
 */
package com.elvemex.wongtaisin2014;

public class Player {

    /**
     * Corresponds to the integer primary key user_id, hence a long rather than a String.
     */
    private long user_id;
    /**
     * Text form of the nullable DATETIME column, so it may stay null while other fields hold
     * values.
     */
    private String user_last_login;

    private String device_id;
    private String user_level;
    private String user_level_progress;

    /**
     * Corresponds to the column named user_coh; it is the only field whose name differs from its
     * column.
     */
    private String user_chip_on_hand;

    private String user_rate;
    private String next_rate_level;


    /**
     * Kept apart from user_id: the local key is a long assigned by SQLite, while this one is held
     * as text.
     */
    private String user_id_server;
    private String new_player;

    /**
     * The nine remark fields mirror remark01 to remark09, which are declared not null in the
     * table, so each must be set before the record is written there.
     */
    private String remark09;
    private String remark08;
    private String remark07;
    private String remark06;
    private String remark05;
    private String remark04;
    private String remark03;
    private String remark02;
    private String remark01;

    private String card_back;
    private String deck_color;
    private String sound_state;
    private String nick_name;
    private String face_icon;
    private String level_unlocked;


    public long get_user_id() {
        return user_id;
    }

    /**
     * Stores the value as given; it is not checked against existing rows.
     */
    public void set_user_id(long get_user_id) {
        user_id = get_user_id;
    }

    public String get_user_last_login() {
        return user_last_login;
    }

    public void set_user_last_login(String last_login) {
        user_last_login = last_login;
    }

    public String get_device_id() {
        return device_id;
    }

    public void set_device_id(String id) {
        device_id = id;
    }

    public String get_user_level() {
        return user_level;
    }

    public void set_user_level(String level) {
        user_level = level;
    }

    public String get_user_level_progress() {
        return user_level_progress;
    }

    public void set_user_level_progress(String level_progress) {
        user_level_progress = level_progress;
    }

    public String get_user_chip_on_hand() {
        return user_chip_on_hand;
    }

    public void set_user_chip_on_hand(String coh) {
        user_chip_on_hand = coh;
    }

    public String get_user_rate() {
        return user_rate;
    }

    public void set_user_rate(String rate) {
        user_rate = rate;
    }

    public String get_next_rate_level() {
        return next_rate_level;
    }

    public void set_next_rate_level(String level) {
        next_rate_level = level;
    }




    public String get_user_id_server() {
        return user_id_server;
    }

    public void set_user_id_server(String id) {
        user_id_server = id;
    }

    public String get_new_player() {
        return new_player;
    }

    public void set_new_player(String newP) {
        new_player = newP;
    }

    public String get_remark09() {
        return remark09;
    }

    public void set_remark09(String r9) {
        remark09 = r9;
    }

    public String get_remark08() {
        return remark08;
    }

    public void set_remark08(String r8) {
        remark08 = r8;
    }

    public String get_remark07() {
        return remark07;
    }

    public void set_remark07(String r7) {
        remark07 = r7;
    }

    public String get_remark06() {
        return remark06;
    }

    public void set_remark06(String r6) {
        remark06 = r6;
    }

    public String get_remark05() {
        return remark05;
    }

    public void set_remark05(String r5) {
        remark05 = r5;
    }

    public String get_remark04() {
        return remark04;
    }

    public void set_remark04(String r4) {
        remark04 = r4;
    }

    public String get_remark03() {
        return remark03;
    }

    public void set_remark03(String r3) {
        remark03 = r3;
    }

    public String get_remark02() {
        return remark02;
    }

    public void set_remark02(String r2) {
        remark02 = r2;
    }

    public String get_remark01() {
        return remark01;
    }

    public void set_remark01(String r1) {
        remark01 = r1;
    }


    public String get_card_back() {
        return card_back;
    }

    public void set_card_back(String back) {
        card_back = back;
    }

    public String get_deck_color() {
        return deck_color;
    }

    public void set_deck_color(String dk) {
        deck_color = dk;
    }

    public String get_sound_state() {
        return sound_state;
    }

    public void set_sound_state(String ss) {
        sound_state = ss;
    }

    public String get_nick_name() {
        return nick_name;
    }

    public void set_nick_name(String nname) {
        nick_name = nname;
    }

    public String get_face_icon() {
        return face_icon;
    }

    public void set_face_icon(String icon) {
        face_icon = icon;
    }

    public String get_level_unlocked() {
        return level_unlocked;
    }

    public void set_level_unlocked(String level) {
        level_unlocked = level;
    }





}
