/*
 * Keeps saved login accounts as one JSON string in shared preferences and reads, upserts and
 * removes entries in it. Every write goes through saveAccounts, which drops entries that have
 * neither sid nor phone and merges duplicates found by isSameAccount, keeping first-occurrence
 * order. saveAccount also moves the signed-in account, found from the stored sid and user, to the
 * front. Each change reloads the list, edits it and rewrites the whole string.
 */
package com.lorrarex.home.utils;

import com.lorrarex.common.bean.User;
import com.lorrarex.common.utils.JsonUtils;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.bean.LoginAccountBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.reflect.TypeToken;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 本地保存的登录账号列表。
 */
public final class LoginAccountStore {

    public static final LoginAccountStore INSTANCE = new LoginAccountStore();

    private static final String KEY_LOGIN_ACCOUNT_LIST = "loginAccountList";
    /**
     * Gson type for decoding the stored JSON array into a list of LoginAccountBean.
     */
    public static final Type accountListType =
            new TypeToken<List<? extends LoginAccountBean>>() {}.getType();

    private LoginAccountStore() {
    }

    /**
     * Absent or blank JSON gives an empty list, and so does a parse exception or a JSON null. The
     * result is always a new mutable list that callers may edit.
     */
    public static List<LoginAccountBean> loadAccounts() {
        String json = SharedPrefsUtils.getString2(KEY_LOGIN_ACCOUNT_LIST, null);
        if (json == null || StringsKt.isBlank(json)) {
            return new ArrayList<>();
        }
        Object loaded;
        try {
            List<LoginAccountBean> accounts = (List<LoginAccountBean>) JsonUtils.gson.fromJson(json, accountListType);
            loaded = accounts != null ? CollectionsKt.toMutableList(accounts) : new ArrayList<LoginAccountBean>();
        } catch (Throwable e) {
            // The failure marker only tells the check below that the catch path ran.
            loaded = ResultKt.createFailure(e);
        }
        if (loaded instanceof Result.Failure) {
            return new ArrayList<>();
        }
        return (List<LoginAccountBean>) loaded;
    }

    /**
     * Rewrites the whole stored list. Entries where both sid and phone fail the StringsKt.isBlank check are
     * dropped. A later entry matching an earlier one is merged into it at the earlier position, so
     * first-occurrence order is kept.
     */
    public static void saveAccounts(List<LoginAccountBean> sourceAccounts) {
        // Example: [A sid s1, B phone p, C sid s1 name n] is saved as [merge(A, C), B].
        List<LoginAccountBean> accounts = new ArrayList<>();
        for (LoginAccountBean account : sourceAccounts) {
            if (StringsKt.isBlank(account.getSid()) && StringsKt.isBlank(account.getDisplayPhone())) {
                continue;
            }
            int index = -1;
            for (int i = 0; i < accounts.size(); i++) {
                if (isSameAccount(accounts.get(i), account)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                accounts.set(index, mergeAccount(accounts.get(index), account));
            } else {
                accounts.add(account);
            }
        }
        SharedPrefsUtils.putString2(KEY_LOGIN_ACCOUNT_LIST, JsonUtils.gson.toJson(accounts));
    }

    /**
     * Merges into the first matching stored entry or appends, then moves the current account to
     * the front. saveAccounts keeps that order, but it still drops an entry that has neither sid
     * nor phone.
     */
    public static void saveAccount(LoginAccountBean account) {
        List<LoginAccountBean> accounts = loadAccounts();
        int index = -1;
        for (int i = 0; i < accounts.size(); i++) {
            if (isSameAccount(accounts.get(i), account)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            accounts.set(index, mergeAccount(accounts.get(index), account));
        } else {
            accounts.add(account);
        }
        moveCurrentAccountToFront(accounts);
        saveAccounts(accounts);
    }

    public static void saveSidAccount(String sid) {
        // The null check must come first so that StringsKt.isBlank only ever sees a non-null sid.
        if (sid == null || StringsKt.isBlank(sid)) {
            return;
        }
        // 只带 sid，其余字段取默认值
        saveAccount(new LoginAccountBean(sid, null, "", "", ""));
    }

    public static void removeAccount(LoginAccountBean account) {
        List<LoginAccountBean> accounts = loadAccounts();
        List<LoginAccountBean> filtered = new ArrayList<>();
        for (LoginAccountBean loginAccount : accounts) {
            if (!isSameAccount(loginAccount, account)) {
                filtered.add(loginAccount);
            }
        }
        saveAccounts(filtered);
    }

    /**
     * Checks sid, then userId, then phone. A key counts only when the first account's own value is
     * non-blank or positive, so an account with blank sid, blank phone and userId 0 matches
     * nothing.
     */
    public static boolean isSameAccount(LoginAccountBean account, LoginAccountBean other) {
        if (!StringsKt.isBlank(account.getSid()) && Objects.equals(account.getSid(), other.getSid())) {
            return true;
        }
        if (account.getUserId() > 0 && account.getUserId() == other.getUserId()) {
            return true;
        }
        return !StringsKt.isBlank(account.getDisplayPhone())
                && Objects.equals(account.getDisplayPhone(), other.getDisplayPhone());
    }

    /**
     * Compares with the session's stored sid first, then with the stored user's id and phone
     * number. Without a stored user, only the sid can match.
     */
    public static boolean isCurrentAccount(LoginAccountBean account) {
        String currentSid = SharedPrefsUtils.getString2("sid", null);
        if (currentSid != null && !StringsKt.isBlank(currentSid) && Objects.equals(account.getSid(), currentSid)) {
            return true;
        }
        User currentUser = SharedPrefsUtils.getUser();
        if (currentUser == null) {
            return false;
        }
        return (account.getUserId() > 0 && account.getUserId() == currentUser.getId())
                || (!StringsKt.isBlank(account.getDisplayPhone())
                && Objects.equals(account.getDisplayPhone(), currentUser.getPhoneNumber()));
    }

    /**
     * Field by field, the newer value wins unless it fails the StringsKt.isBlank check. For user, the newer
     * value wins unless it is null.
     */
    public static LoginAccountBean mergeAccount(LoginAccountBean old, LoginAccountBean newer) {
        // Example: old sid s1 with name "A", merged with newer sid "" and name "B", gives sid s1
        // and name "B".
        User user = newer.getUser() != null ? newer.getUser() : old.getUser();
        String sid = StringsKt.isBlank(newer.getSid()) ? old.getSid() : newer.getSid();
        String phone = StringsKt.isBlank(newer.getDisplayPhone())
                ? old.getDisplayPhone() : newer.getDisplayPhone();
        String name = StringsKt.isBlank(newer.getDisplayName())
                ? old.getDisplayName() : newer.getDisplayName();
        String avatar = StringsKt.isBlank(newer.getAvatarUrl())
                ? old.getAvatarUrl() : newer.getAvatarUrl();
        return new LoginAccountBean(sid, user, phone, name, avatar);
    }

    /**
     * Only the first current entry moves, and nothing changes when it is already at index 0 or
     * absent. Example: [x, y, cur] becomes [cur, x, y].
     */
    public static void moveCurrentAccountToFront(List<LoginAccountBean> accounts) {
        int currentIndex = -1;
        for (int i = 0; i < accounts.size(); i++) {
            if (isCurrentAccount(accounts.get(i))) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex > 0) {
            accounts.add(0, accounts.remove(currentIndex));
        }
    }
}
