package com.dalvito.youtamall.mvp.model.entity;

/**
 * Plain amounts are doubles and the _formated fields are display Strings, except
 * shipping_fee_formated, which is an int like shipping_fee.
 */
public class ChangePriceResponse {

    //实际订单价格
    public double amount;
    //实际订单价格
    public String amount_formated;
    //市场价格
    public double market_price;
    //市场价格
    public String market_price_formated;
    //商品数量
    public int real_goods_count;
    //快递费
    public int shipping_fee;
    //快递费
    public int shipping_fee_formated;
    //实际商品价格
    public double shop_price;
    //实际商品价格
    public String shop_price_formated;
    //优惠券可抵金额
    public int surplus;
    //使用优惠券金额
    public String use_coupon_amount;
    //使用优惠券卡号
    public String use_coupon_card;
    //会员价格
    public double vip_price;
}
