// Stand-in for the evvitra ad SDK's NativeFeedsData: the answer to a NativeFeeds request.
package cn.evvitra.ad.moudle.natives.model;

import cn.evvitra.ad.data.network.model.BaseData;

public class NativeFeedsData extends BaseData<NativeFeeds> {
}
