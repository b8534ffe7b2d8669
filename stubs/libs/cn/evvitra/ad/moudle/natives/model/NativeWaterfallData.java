// Stand-in for the evvitra ad SDK's NativeWaterfallData: the answer to a NativeWaterfall request.
package cn.evvitra.ad.moudle.natives.model;

import cn.evvitra.ad.data.network.model.BaseData;

public class NativeWaterfallData extends BaseData<NativeWaterfall> {
}
