/*
 * The WeChat SDK's handleIntent reads the intent that launched this activity and calls back onReq
 * or onResp on it. onResp maps a payment response's error code to an Integer event on the simple
 * EventBus. It finishes the activity after any response, payment or not.
 */
package com.dalvito.youtamall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * The screen the WeChat app opens with a payment result. It posts the result as the Integer event
 * the paying screens subscribe to (1 paid, 2 cancelled, 3 interrupted, 4 failed) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    /**
     * Requests sent from WeChat are not handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types post nothing but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(1);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(2);
                    break;
                // Only ERR_COMM maps to 4; every code other than OK, user cancel and ERR_COMM
                // falls to 3.
                case BaseResp.ErrCode.ERR_COMM:
                    EventBus.getDefault().post(4);
                    break;
                default:
                    EventBus.getDefault().post(3);
                    break;
            }
        }
        // No layout is set, and the activity closes as soon as one response is handled.
        finish();
    }
}
