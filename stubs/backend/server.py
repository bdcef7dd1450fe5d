#!/usr/bin/env python3
"""Stand-in for the app's own backend, which can't be had here. It serves the app's JSON API on
127.0.0.1 at the port given as its one argument, starting from data.json beside it and keeping its
changes (users, codes, orders, infos, avatars) while it runs. It also answers the WeChat user-info
call as a plain sign-in stand-in (sns/userinfo)."""
import json
import os
import random
import sys
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
PAGE = 3
CODES, ORDERS, INFOS, FILES = {}, [], {}, {}


def find(items, key, value):
    return next((item for item in items if value is not None and str(item.get(key)) == str(value)), None)


def user(key, value):
    return find(DATA['users'], key, value)


def page(items, q):
    start = (int(q.get('page', 1)) - 1) * PAGE
    return {'state': 1, 'total': len(items), 'result': items[start:start + PAGE]}


def new_user(**fields):
    u = dict(userId=max(u['userId'] for u in DATA['users']) + 1, userPic='', **fields)
    DATA['users'].append(u)
    return u


def login(q, base):
    u = user('userName', q.get('userName')) or user('userTel', q.get('userName'))
    if not u:
        return {'state': 2}
    if u.get('password') != q.get('password'):
        return {'state': 0}
    return {'state': 1, 'userId': u['userId'], 'userName': u['userName'], 'userTel': u['userTel']}


def thirdlogin(q, base):
    u = user('openId', q['openId'])
    if u:
        return {'state': '1', 'userId': u['userId']}
    return {'state': '2', 'userId': new_user(userName=q.get('name', ''), userTel='', openId=q['openId'])['userId']}


def userinfo(q, base):
    u = user('userId', q['id'])
    return {'userName': u['userName'], 'userTel': u['userTel'], 'userPic': u['userPic']}


def version(q, base):
    newest = DATA['version']
    newer = int(q.get('version_id', 0)) < newest['code']
    return {'message': '1', 'data': [{'is_upload': '1' if newer else '0', 'apk_url': base + newest['apk']}]}


def avatar(q, base):
    u = user('userId', q['id'])
    name = 'avatar_%s.jpg' % u['userId']
    FILES[name] = q['lc_pic']
    u['userPic'] = base + 'img/' + name
    return {'state': 1, 'url': u['userPic']}


def news(q, base):
    return page([dict(n, newImgUrl=base + 'img/' + n['newImgUrl']) for n in DATA['news']], q)


def brief(q, base):
    s = find(DATA['sources'], 'sourceId', q['id'])
    return {'state': 1, 'sourceBreif': base + 'brieftext?id=' + s['sourceId']} if s else {'state': 0}


def order(q, base):
    items, key = {'1': (DATA['sources'], 'sourceId'), '3': (DATA['experts'], 'expertId')}[q['type']]
    if not find(items, key, q['id']) or not user('userId', q['userId']):
        return {'state': 0}
    if q['type'] == '3' and any(o['type'] == '3' and o['id'] == q['id'] and o['userId'] == q['userId'] for o in ORDERS):
        return {'state': 2}
    ORDERS.append(dict(q, orderid='DG%04d' % (len(ORDERS) + 1)))
    return {'state': 1, 'result': ORDERS[-1]['orderid']}


def submitinfo(q, base):
    if not q.get('email') or not find(ORDERS, 'orderid', q.get('orderid')):
        return {'state': 0}
    INFOS[q['orderid']] = q['email']
    return {'state': 1}


def detail(q, base):
    if q['id'] == '1':
        e = find(DATA['experts'], 'expertId', q['infoId'])
        return {'state': 1, 'title': e['expertName'], 'content': e['content'], 'images': e['images']}
    n = find(DATA['news'], 'newsid', q['infoId'])
    return {'state': 1, 'title': n['newsTitle'], 'content': n['newscontent'], 'images': n['images']}


def send_code(phone):
    CODES[phone] = '%04d' % random.randrange(10000)
    return {'state': 1, 'yzm': CODES[phone]}


def regcode(q, base):
    return send_code(q['phone']) if q.get('phone') and not user('userTel', q['phone']) else {'state': 2}


def register(q, base):
    phone = q.get('phone')
    if not phone or not q.get('password') or CODES.get(phone) != q.get('code') or user('userTel', phone):
        return {'state': 0}
    del CODES[phone]
    new_user(userName=phone, userTel=phone, password=q['password'])
    return {'state': 1}


def resetcode(q, base):
    if not q.get('phone'):
        return {'state': 2}
    return send_code(q['phone']) if user('userTel', q['phone']) else {'state': 3}


def resetpsw(q, base):
    u = user('userTel', q.get('phone'))
    if not u or not q.get('password'):
        return {'state': 0}
    u['password'] = q['password']
    return {'state': 1}


def updateuser(q, base):
    u = user('userId', q.get('id'))
    fields = {k: q[k] for k in ('userName', 'userTel') if q.get(k)}
    if not u or not fields:
        return {'state': 0}
    u.update(fields)
    return {'state': 1}


ROUTES = {
    'login': login, 'thirdlogin': thirdlogin, 'userinfo': userinfo, 'version': version, 'avatar': avatar,
    'news': news, 'sources': lambda q, base: page(DATA['sources'], q), 'brief': brief,
    'brieftext': lambda q, base: find(DATA['sources'], 'sourceId', q['id'])['brief'],
    'order': order, 'submitinfo': submitinfo, 'types': lambda q, base: {'state': 1, 'result': DATA['types']},
    'experts': lambda q, base: {'state': 1, 'result': [e for e in DATA['experts'] if e['typeId'] == q['typeId']]},
    'detail': detail, 'regcode': regcode, 'register': register, 'resetcode': resetcode, 'resetpsw': resetpsw,
    'updateuser': updateuser, 'sns/userinfo': lambda q, base: DATA['weixin'],
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer(b'')

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get('Content-Length', 0))))

    def answer(self, body):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        ctype = self.headers.get('Content-Type', '')
        if ctype.startswith('multipart/'):
            msg = BytesParser(policy=HTTP).parsebytes(b'Content-Type: ' + ctype.encode() + b'\r\n\r\n' + body)
            for part in msg.iter_parts():
                name = part.get_param('name', header='content-disposition')
                q[name] = part.get_payload(decode=True) if part.get_filename() else part.get_content().strip()
        else:
            q.update({k: v[0] for k, v in parse_qs(body.decode()).items()})
        path = url.path.strip('/')
        if path.startswith('img/') and path[4:] in FILES:
            return self.send(200, 'image/jpeg', FILES[path[4:]])
        if path not in ROUTES:
            return self.send(404, 'text/plain', b'not found')
        try:
            reply = ROUTES[path](q, 'http://%s/' % self.headers['Host'])
        except (KeyError, TypeError, ValueError):
            reply = {'state': 0}
        if isinstance(reply, str):
            return self.send(200, 'text/html; charset=utf-8', reply.encode())
        self.send(200, 'application/json; charset=utf-8', json.dumps(reply, ensure_ascii=False).encode())

    def log_message(self, *args):
        pass

    def send(self, status, ctype, data):
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
