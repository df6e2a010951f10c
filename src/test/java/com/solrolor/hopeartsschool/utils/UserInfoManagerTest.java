package com.solrolor.hopeartsschool.utils;

import com.google.gson.Gson;
import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.hopeartsschool.dao.BrandDao;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Token;
import com.solrolor.hopeartsschool.dao.TokenDao;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.dao.UserDao;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The login's records kept in greenDAO and served back by UserInfoManager.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    private static final String LOGIN = "{\"result\":{"
            + "\"member\":{\"id\":\"m1\",\"phone\":\"13812345678\",\"realname\":\"王老师\",\"nickname\":\"小王\",\"avatar\":\"a.png\"},"
            + "\"token_infos\":{\"token_key\":\"k1\",\"token_val\":\"v1\",\"token\":\"t1\"},"
            + "\"mer_emp\":[{\"merchant\":{\"id\":\"mer1\",\"name\":\"希望艺术\"},\"employee\":{\"id\":\"e1\"},"
            + "\"brand\":[{\"id\":\"b1\",\"name\":\"少儿美术\"},{\"id\":\"b2\",\"name\":\"少儿舞蹈\"}]}]}}";

    @Before
    public void setUp() {
        Initializer.init(RuntimeEnvironment.getApplication());
        UserInfoManager.setToken(null);
    }

    /** Stores the reply as PwdLoginPresenter does. */
    private void storeLogin(LoginResponse response) {
        TokenDao tokenDao = DaoSessionHelper.getDaoSession().getTokenDao();
        tokenDao.deleteAll();
        Token token = new Token(response.result.token_infos);
        UserInfoManager.setToken(token);
        tokenDao.insert(token);
        UserDao userDao = DaoSessionHelper.getDaoSession().getUserDao();
        userDao.deleteAll();
        userDao.insert(new User(response.result.mer_emp.get(0), response.result.member));
        BrandDao brandDao = DaoSessionHelper.getDaoSession().getBrandDao();
        brandDao.deleteAll();
        List<Brand> brands = new ArrayList<>();
        for (LoginResponse.ResultBean.MerEmpBean.BrandBean b : response.result.mer_emp.get(0).brand) {
            brands.add(new Brand(b.id, b.name));
        }
        brandDao.insertInTx(brands);
    }

    @Test
    public void loginIsServedAfterRestartAndClearedOnSignOut() {
        storeLogin(new Gson().fromJson(LOGIN, LoginResponse.class));

        // A restart: a new session over the same database, no token in memory.
        Initializer.init(RuntimeEnvironment.getApplication());
        UserInfoManager.setToken(null);

        assertEquals("k1", UserInfoManager.getTokenKey());
        assertEquals("v1", UserInfoManager.getTokenValue());
        assertEquals("t1", UserInfoManager.getToken());
        User user = UserInfoManager.getUser();
        assertEquals(Arrays.asList("m1", "e1", "mer1", "希望艺术", "13812345678", "a.png", "王老师", "小王"),
                Arrays.asList(user.getId(), user.getEmployee_id(), user.getMerchantId(), user.getMerchantName(),
                        user.getPhone(), user.getAvatar(), user.getRealname(), user.getNickname()));
        assertEquals("mer1", UserInfoManager.getMerchantId());
        assertEquals("b1", UserInfoManager.getNowBrand().getId());

        // Signing out: the tables emptied and the token dropped from memory.
        DaoSessionHelper.getDaoSession().getTokenDao().deleteAll();
        DaoSessionHelper.getDaoSession().getUserDao().deleteAll();
        DaoSessionHelper.getDaoSession().getBrandDao().deleteAll();
        UserInfoManager.setToken(null);
        assertNull(UserInfoManager.getTokenKey());
        assertNull(UserInfoManager.getUser());
        assertNull(UserInfoManager.getMerchantId());
        assertNull(UserInfoManager.getNowBrand());
    }
}
