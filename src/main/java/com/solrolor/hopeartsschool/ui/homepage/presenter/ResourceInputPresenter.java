/*
 * Backs the form for entering or editing a lead. Four loaders fetch the relation, grade, class and
 * channel option lists without a dialog and pass each whole response to the view. submit creates a
 * new clue and edit changes an existing one from the same form fields plus a clue id. Both saves
 * show a saving dialog, close it in the before-response hook and tell the view through
 * submitSuccess which kind of save succeeded, and every subscription is registered with the
 * presenter through add.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddClueParams;
import com.solrolor.hopeartsschool.data.model.params.EditClueParams;
import com.solrolor.hopeartsschool.data.model.params.GetChannelParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetGradesParams;
import com.solrolor.hopeartsschool.data.model.params.GetRelationParams;
import com.solrolor.hopeartsschool.data.model.response.AddClueResponse;
import com.solrolor.hopeartsschool.data.model.response.EditClueResponse;
import com.solrolor.hopeartsschool.data.model.response.GetChannelResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceInputView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class ResourceInputPresenter extends BaseRxPresenter<ResourceInputView> {
    /**
     * The four loaders are independent, so they can be started and can finish in any order; each
     * view callback fills only its own list.
     */
    public void getRelation() {
        GetRelationParams params = new GetRelationParams.Builder().build();
        ClueRepository.getInstance().getRelation(params)
                .subscribe(new RxNetworkResponseObserver<GetRelationResponse>() {
                    @Override
                    protected void onResponseSuccess(GetRelationResponse result) {
                        // The whole response object is passed, not an unwrapped field, and without
                        // a null check.
                        getView().initRelation(result);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    // Left empty because no dialog was opened for this lookup.
                    @Override
                    protected void onBeforeResponseOperation() {

                    }
                });
    }

    /**
     * Same pattern as getRelation, feeding initGrades; failures fall to the base observer's
     * handling.
     */
    public void getGrades() {
        GetGradesParams params = new GetGradesParams.Builder().build();
        ClueRepository.getInstance().getGrades(params)
                .subscribe(new RxNetworkResponseObserver<GetGradesResponse>() {
                    @Override
                    protected void onResponseSuccess(GetGradesResponse result) {
                        getView().initGrades(result);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }
                });
    }

    /**
     * Calls the repository's getClass and forwards the response to initClass, again without a
     * dialog.
     */
    public void getSchoolClass() {
        GetClassParams params = new GetClassParams.Builder().build();
        ClueRepository.getInstance().getClass(params)
                .subscribe(new RxNetworkResponseObserver<GetClassResponse>() {
                    @Override
                    protected void onResponseSuccess(GetClassResponse result) {
                        getView().initClass(result);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }
                });

    }

    /**
     * Feeds initChannel; like the other loaders it takes no input, so it returns the same list
     * whatever the form holds.
     */
    public void getChannel() {
        GetChannelParams params = new GetChannelParams.Builder().build();
        ClueRepository.getInstance().getChannel(params)
                .subscribe(new RxNetworkResponseObserver<GetChannelResponse>() {
                    @Override
                    protected void onResponseSuccess(GetChannelResponse result) {
                        getView().initChannel(result);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }
                });
    }

    /**
     * Fourteen strings go to the builder positionally in parameter order, so adding or reordering
     * a field has to be matched in the setData call.
     */
    public void submit(String employee_id, String type, String channel_liable, String to_put, String student_name, String telphone, String grades, String age, String sex,
                       String class_liable, String addtime, String channel, String is_hear, String title) {
        getView().showProgressingDialog("保存中...");
        AddClueParams params = new AddClueParams.Builder().setData(employee_id, type, channel_liable, to_put, student_name, telphone, grades, age, sex, class_liable, addtime, channel, is_hear, title).build();
        ClueRepository.getInstance().addClue(params)
                .subscribe(new RxNetworkResponseObserver<AddClueResponse>() {
                    @Override
                    protected void onResponseSuccess(AddClueResponse result) {
                        // When the server's status is false, the dialog still closes but no
                        // message or callback follows.
                        if (result.status) {
                            getView().showToastMsg("保存完成");
                            // false marks a newly added clue; edit passes true to the same
                            // callback.
                            getView().submitSuccess(false);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }


    /**
     * Takes the same fields as submit with clue_id inserted second, identifying the clue to
     * change.
     */
    public void edit(String employee_id, String clue_id, String type, String channel_liable, String to_put, String student_name, String telphone, String grades, String age, String sex,
                     String class_liable, String addtime, String channel, String is_hear, String title) {
        getView().showProgressingDialog("保存中...");
        EditClueParams params = new EditClueParams.Builder().setData(employee_id, clue_id, type, channel_liable, to_put, student_name, telphone, grades, age, sex, class_liable, addtime, channel, is_hear, title).build();
        ClueRepository.getInstance().editClue(params)
                .subscribe(new RxNetworkResponseObserver<EditClueResponse>() {
                    @Override
                    protected void onResponseSuccess(EditClueResponse result) {
                        if (result.status) {
                            getView().showToastMsg("保存完成");
                            // true tells the view the save was an edit.
                            getView().submitSuccess(true);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }
}
