// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterLoadError { ADAPTER_PARAM_FAILURE, INITIALIZATION_ERROR, TOO_MANY_REQUESTS, AD_NETWORK_ERROR }
