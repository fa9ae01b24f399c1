// Stand-in for Baidu Location's com.baidu.location.BDLocation (one location fix).
package com.baidu.location;

public class BDLocation {
}
