package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class Node implements Serializable {
}
