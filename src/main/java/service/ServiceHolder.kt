package service

/** The image loader's default holder of service-loaded fetchers and decoders. */
class ServiceHolder
