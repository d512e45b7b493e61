/*
 * Runs the hub's HTTP calls asynchronously and reports each result as an event on the
 * application's event bus instead of returning it. Each method builds a call from the
 * application's OraApi and enqueues it. Its callback posts a SuccessEvent only when the HTTP reply
 * succeeded and the body's status is 200, and an ErrorEvent otherwise, tagged with the caller's
 * screen and an event type. Callers learn the outcome only by subscribing to the bus and matching
 * on screen and type. Transport failures and exceptions thrown while reading the reply also become
 * ErrorEvents.
 */
package com.app.orahome.network;

import com.app.orahome.SmartHomeApplication;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.network.models.IPModel;
import com.app.orahome.network.models.ResponseModel;
import com.app.orahome.util.DLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OraApiImpl {
    private final String TAG = "OraApiImpl";

    /**
     * Supplies both the Retrofit service and the event bus; each callback reads it when the reply
     * arrives.
     */
    private SmartHomeApplication mApplication;

    public OraApiImpl(SmartHomeApplication application) {
        mApplication = application;
    }

    /**
     * Requests the hub's IP by token; the IPModel content is the success payload, and on a non-200
     * status the body's content travels with the ErrorEvent.
     */
    public void getIP(final BaseEvent.Screen screen, String hubToken) {
        Call<ResponseModel<IPModel>> call = mApplication.getOraApi().getIP(hubToken);
        call.enqueue(new Callback<ResponseModel<IPModel>>() {
            @Override
            public void onResponse(Call<ResponseModel<IPModel>> call, Response<ResponseModel<IPModel>> response) {
                try {
                    if(response != null){
                        DLog.d(TAG, response.body().toString());
                    }
                    // A 2xx HTTP reply still counts as failure when the body's own status differs,
                    // e.g. a body status of 404 posts an ErrorEvent.
                    if (!response.isSuccessful() || response.body().getStatus() != 200) {
                        mApplication.getEventBus().post(
                                new ErrorEvent(screen, BaseEvent.EventType.GET_IP, response.body().getContent()));
                    } else {
                        mApplication.getEventBus().post(
                                new SuccessEvent(screen, BaseEvent.EventType.GET_IP, response.body().getContent()));
                    }
                } catch (Exception e) {
                    // A null body makes the logging or status check throw, which lands here and
                    // posts an ErrorEvent with no payload.
                    e.printStackTrace();
                    mApplication.getEventBus().post(new ErrorEvent(screen, BaseEvent.EventType.GET_IP));
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<IPModel>> call, Throwable t) {
                t.printStackTrace();
                // Network errors and unparseable replies arrive here and are reported like a
                // caught exception.
                mApplication.getEventBus().post(new ErrorEvent(screen, BaseEvent.EventType.GET_IP));
            }
        });
    }

    /**
     * Same request as getIP but keyed by a hub model; every error event carries that hubModel
     * instead of reply content, so a subscriber can tell which hub failed.
     */
    public void getIPHub(final BaseEvent.Screen screen, final HubModelTemp hubModel) {
        Call<ResponseModel<IPModel>> call = mApplication.getOraApi().getIP(hubModel.getHubToken());
        call.enqueue(new Callback<ResponseModel<IPModel>>() {
            @Override
            public void onResponse(Call<ResponseModel<IPModel>> call, Response<ResponseModel<IPModel>> response) {
                try {
                    if(response != null){
                        DLog.d(TAG, response.body().toString());
                    }
                    if (!response.isSuccessful() || response.body().getStatus() != 200) {
                        mApplication.getEventBus().post(
                                new ErrorEvent(screen, BaseEvent.EventType.GET_IP, hubModel));
                    } else {
                        mApplication.getEventBus().post(
                                new SuccessEvent(screen, BaseEvent.EventType.GET_IP, response.body().getContent()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mApplication.getEventBus().post(new ErrorEvent(screen, BaseEvent.EventType.GET_IP, hubModel));
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<IPModel>> call, Throwable t) {
                t.printStackTrace();
                mApplication.getEventBus().post(new ErrorEvent(screen, BaseEvent.EventType.GET_IP, hubModel));
            }
        });
    }

    /**
     * Asks the server to set up the hub for the token; the untyped body content is passed through
     * as the payload of either event.
     */
    public void setupHub(final BaseEvent.Screen screen, String hubToken) {
        Call<ResponseModel<Object>> call = mApplication.getOraApi().setupHub(hubToken);
        call.enqueue(new Callback<ResponseModel<Object>>() {
            @Override
            public void onResponse(Call<ResponseModel<Object>> call, Response<ResponseModel<Object>> response) {
                try {
                    if(response != null){
                        DLog.d(TAG, response.body().toString());
                    }
                    if (!response.isSuccessful() || response.body().getStatus() != 200) {
                        mApplication.getEventBus().post(
                                new ErrorEvent(screen, BaseEvent.EventType.SETUP_HUB, response.body().getContent()));
                    } else {
                        mApplication.getEventBus().post(
                                new SuccessEvent(screen, BaseEvent.EventType.SETUP_HUB, response.body().getContent()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mApplication.getEventBus().post(new ErrorEvent(screen, BaseEvent.EventType.SETUP_HUB));
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Object>> call, Throwable t) {
                t.printStackTrace();
                mApplication.getEventBus().post(new ErrorEvent(screen, BaseEvent.EventType.SETUP_HUB));
            }
        });
    }
}
