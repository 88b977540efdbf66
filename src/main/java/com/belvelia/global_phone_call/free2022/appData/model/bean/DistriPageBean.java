package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * One page of distribution records; lastPage is true on the last one.
 */
public class DistriPageBean {

    private boolean lastPage;
    private List<DistriBean> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<DistriBean> getList() {
        return list;
    }
}
