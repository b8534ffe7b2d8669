// Stand-in for the evvitra ad SDK's download progress callback (short name b).
package cn.evvitra.ad.utils.a;

public interface b {

    /**
     * state: 8196 waiting, 8197 running, 8198 failed, 8199 done, 8200 paused.
     */
    void a(int state, int total);
}
