// Stand-in for the evvitra ad SDK's NativeNewsData: the answer to a NativeNews request.
package cn.evvitra.ad.moudle.natives.model;

import cn.evvitra.ad.data.network.model.BaseData;

public class NativeNewsData extends BaseData<NativeNews> {
}
