// Stand-in for the evvitra ad SDK's NativeCarouselData: the answer to a NativeCarousel request.
package cn.evvitra.ad.moudle.natives.model;

import cn.evvitra.ad.data.network.model.BaseData;

public class NativeCarouselData extends BaseData<NativeCarousel> {
}
