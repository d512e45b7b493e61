/*
 * Callbacks for AsyncTask_Api: setup at construction, the background call, and delivery of the
 * result.
 */
package com.app.orahome.asyntask;

public interface AsyncTask_ApiListener {

    public void initAsyncTask();

    public Object callApi(int nSearchTypeInt, Object apiData);

    public void finishApi(int nSearchTypeInt, Object apiResultDat);

}
