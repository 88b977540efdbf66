/*
 * Abstract subclass of BaseFragment that adds no members and gives no presenter type argument.
 */
package com.belvelia.global_phone_call.free2022.appData.base;

public abstract class RootFragment extends BaseFragment {

}
