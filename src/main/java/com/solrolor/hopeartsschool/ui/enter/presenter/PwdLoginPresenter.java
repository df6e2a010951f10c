/*
 * Checks a phone number, sends a login request through LoginRepository and, on a usable reply,
 * replaces the stored token, user and brand rows with the reply's data. Only after that does it
 * tell the view that login succeeded. The view is driven in a fixed order: a toast on bad input, a
 * progress dialog while the request runs, its dismissal through the observer's hook, then
 * LoginSuccess. Each subscription is handed to the base presenter's add.
 */
package com.solrolor.hopeartsschool.ui.enter.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.hopeartsschool.dao.BrandDao;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Token;
import com.solrolor.hopeartsschool.dao.TokenDao;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.dao.UserDao;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.source.LoginRepository;
import com.solrolor.hopeartsschool.ui.enter.view.PwdLoginView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PwdLoginPresenter extends BaseRxPresenter<PwdLoginView> {

    /**
     * Validation runs first, so a bad number starts no dialog and no request. An empty number gets
     * the enter-number prompt; any other rejected number gets the wrong-format prompt.
     */
    public void pwdLogin(String mobile, String password) {
        if (!CommonUtils.isRightPhone(mobile)) {
            if (TextUtils.isEmpty(mobile)) {
                getView().showToastMsg("请输入手机号");
            } else {
                getView().showToastMsg("手机号输入有误，请重新输入");
            }
            return;
        }
        getView().showProgressingDialog("登录中...");
        LoginParams params = new LoginParams.Builder()
                .setData(mobile, password).build();
        LoginRepository.getInstance().login(params).subscribe(new RxNetworkResponseObserver<LoginResponse>() {
            @Override
            protected void onResponseSuccess(LoginResponse response) {
                // A reply without employee records stops here with a failure toast, and the stored
                // token, user and brand tables stay as they were.
                if (response.result.mer_emp == null || response.result.mer_emp.isEmpty()) {
                    getView().showToastMsg("登录失败，请重试");
                    return;
                }
                //更新Token
                TokenDao tokenDao = DaoSessionHelper.getDaoSession().getTokenDao();
                // Clearing the table before the insert keeps a single token row. The same token is
                // also set in UserInfoManager before it is stored.
                tokenDao.deleteAll();
                Token token = new Token(response.result.token_infos);
                UserInfoManager.setToken(token);
                tokenDao.insert(token);

                //更新UserInfo
                UserDao userDao = DaoSessionHelper.getDaoSession().getUserDao();
                userDao.deleteAll();
                // The first entry of mer_emp is read here; an empty or null list was turned away
                // above, before any table was cleared.
                User user = new User(response.result.mer_emp.get(0),response.result.member);
                userDao.insert(user);

                //更新品牌数据
                BrandDao brandDao = DaoSessionHelper.getDaoSession().getBrandDao();
                // Brands are rebuilt only from the first employee record. If that record's brand
                // list is null or empty, list stays empty and the table ends up cleared with
                // nothing inserted.
                brandDao.deleteAll();
                List<Brand> list = new ArrayList<>();
                if (response.result.mer_emp!=null&&response.result.mer_emp.size()>0){
                    LoginResponse.ResultBean.MerEmpBean merEmpBean = response.result.mer_emp.get(0);
                    if (merEmpBean!=null&&merEmpBean.brand!=null&&merEmpBean.brand.size()>0){
                        for (LoginResponse.ResultBean.MerEmpBean.BrandBean b:merEmpBean.brand){
                            Brand brand = new Brand(b.id,b.name);
                            list.add(brand);
                        }
                    }
                }
                // insertInTx writes the whole list in one transaction.
                brandDao.insertInTx(list);

                // LoginSuccess is called only after all three tables have been rewritten.
                getView().LoginSuccess();
            }

            @Override
            protected void onBeforeResponseOperation() {
                // Hides the dialog opened before the request.
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to BaseRxPresenter's add, so the presenter holds it.
                add(disposable);
            }
        });
    }

}
