/*
 * Contract for showing user-agreement text. The presenter turns a string into the CharSequence the
 * view displays, and the model declares no methods.
 */
package com.sw.clothingstore.contract;

public interface IUserAgreementContact {
    interface IUserAgreementView{
        void showContent(CharSequence content);
    }
    interface IUserAgreementPresenter{
        void getContent(String userAgreement);
    }
    interface IUserAgreementModel {
    }
}
