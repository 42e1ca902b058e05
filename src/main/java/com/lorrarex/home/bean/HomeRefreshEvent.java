package com.lorrarex.home.bean;

import java.io.Serializable;

//主页刷新事件
public final class HomeRefreshEvent implements Serializable {
}
