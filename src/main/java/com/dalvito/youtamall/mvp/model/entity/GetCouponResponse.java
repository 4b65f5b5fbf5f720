package com.dalvito.youtamall.mvp.model.entity;

/**
 * Answer of claiming a coupon. No caller reads its fields.
 */
public class GetCouponResponse {
}
