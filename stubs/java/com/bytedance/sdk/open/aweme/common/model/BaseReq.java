// Stand-in for the Douyin open SDK (not served): base of requests.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
