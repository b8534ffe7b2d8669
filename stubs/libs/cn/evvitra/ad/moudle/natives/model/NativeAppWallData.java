// Stand-in for the evvitra ad SDK's NativeAppWallData: the answer to a NativeAppWall request.
package cn.evvitra.ad.moudle.natives.model;

import cn.evvitra.ad.data.network.model.BaseData;

public class NativeAppWallData extends BaseData<NativeAppWall> {
}
